/*
 * Builds the shared comments view model through the AndroidX saved-state factory path, taking its
 * inputs from the hosting FeedContentFragment.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class CommentsSharedSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: FeedContentFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Ignores key, modelClass and handle, and reads commentsParams.value only when the provider
     * needs a new instance, then casts the result to the requested T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        fragment.commentsSharedViewModelFactory.create(
            fragment.feedContentViewModel.commentsParams.value,
            fragment.feedContentViewModel
        ) as T
}
