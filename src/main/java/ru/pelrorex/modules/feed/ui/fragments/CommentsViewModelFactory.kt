/*
 * Creates the comments view model for a FeedContentFragment through the saved-state factory API.
 * Every constructor argument is read from the fragment's properties at the moment create runs.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel

class CommentsViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val fragment: FeedContentFragment
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // All values come from the fragment at call time, so its commentsViewModelFactory,
        // commentsSharedViewModel and feedContentViewModel must be set up before the comments view
        // model is first requested.
        val viewModel = fragment.commentsViewModelFactory.create(
            fragment.commentsSharedViewModel,
            fragment.feedContentViewModel.commentsParams.value as FeedCommentsParams,
            fragment.commentsMode,
            false
        )
        return viewModel as T
    }
}
