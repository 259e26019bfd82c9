/*
 * Builds the comment options view model through the fragment's injected factory, passing the saved
 * state handle and the fragment's shared comments view model.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import ru.pelrorex.modules.comments.viewmodel.CommentOptionsViewModel

class SavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: CommentOptionsFragment
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val model: CommentOptionsViewModel = fragment.viewModelFactory.create(
            handle,
            fragment.commentsSharedViewModel
        )
        // The key and requested class are ignored, so this unchecked cast holds only when
        // CommentOptionsViewModel is requested.
        return model as T
    }
}
