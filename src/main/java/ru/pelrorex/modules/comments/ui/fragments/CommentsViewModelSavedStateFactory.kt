/*
 * Creates the comments view model for a CommentsFragment, taking its factory and every constructor
 * input from properties of that fragment.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class CommentsViewModelSavedStateFactory(owner: SavedStateRegistryOwner, bundle: Bundle?, private val fragment: CommentsFragment) :
    AbstractSavedStateViewModelFactory(owner, bundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The key, class and saved-state handle go unused, and the fragment's properties are read
        // only when create runs; the result is cast to T.
        return fragment.commentsViewModelFactory.create(
            fragment.commentsSharedViewModel,
            fragment.paramsArg,
            fragment.commentsModeArg,
            fragment.enableAdsArg,
            fragment.initialChildrenCountArg
        ) as T
    }
}
