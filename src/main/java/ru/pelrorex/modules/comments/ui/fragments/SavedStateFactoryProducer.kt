/*
 * Builds a saved-state view model factory tied to the fragment, with the fragment's arguments as
 * default state. Every requested class is built by the input fragment's viewModelFactory from the
 * saved-state handle and shared view model; the key and class are ignored.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SavedStateFactoryProducer(
    private val fragment: Fragment,
    private val commentInputFragment: CommentInputFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Missing arguments fall back to an empty Bundle.
        val defaultArgs: Bundle = fragment.arguments ?: Bundle()
        return object : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return commentInputFragment.viewModelFactory
                    .create(handle, commentInputFragment.commentsSharedViewModel) as T
            }
        }
    }
}
