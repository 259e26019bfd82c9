/*
 * Creates the shared comments view model from the fragment's own factory, passing only its params
 * argument.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SharedViewModelSavedStateFactory(owner: SavedStateRegistryOwner, bundle: Bundle?, private val fragment: CommentsFragment) :
    AbstractSavedStateViewModelFactory(owner, bundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The key, class and handle are ignored, so nothing saved in the handle reaches the new
        // model; the result is cast to T.
        return fragment.commentsSharedViewModelFactory.create(fragment.paramsArg) as T
    }
}
