/*
 * Builds the comments view model whenever the lifecycle framework asks this factory for one. Its
 * dependencies come from the status fragment rather than from the saved state handle.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel
import ru.pelrorex.modules.core.util.CommentsOrder

/** Creates the comments view model of the status, oldest comments first. */
internal class CommentsSavedStateFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val fragment: StatusFragment,
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // The key, model class and handle are ignored. The fragment's status view model must
        // already hold FeedCommentsParams in commentsParams; a null or other value makes the cast
        // throw.
        val viewModel: CommentsViewModel =
            fragment.commentsViewModelFactory.create(
                fragment.commentsSharedViewModel,
                fragment.viewModel.commentsParams.value as FeedCommentsParams,
                CommentsMode.Default(CommentsOrder.OLD),
                false,
            )
        // This cast is unchecked, so it is only correct when CommentsViewModel or a supertype is
        // requested.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
