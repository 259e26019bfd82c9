/*
 * Builds the shared comments view model from the same FeedCommentsParams that the comments factory
 * reads from the fragment's status view model.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel

/** Creates the shared comments view model of the status. */
internal class CommentsSharedSavedStateFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: StatusFragment,
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // The handle is unused. The cast throws if commentsParams holds null or another params
        // type.
        val viewModel: CommentsSharedViewModel =
            fragment.commentsSharedViewModelFactory.create(
                fragment.viewModel.commentsParams.value as FeedCommentsParams,
            )
        // This cast is unchecked and only correct when CommentsSharedViewModel or a supertype is
        // requested.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
