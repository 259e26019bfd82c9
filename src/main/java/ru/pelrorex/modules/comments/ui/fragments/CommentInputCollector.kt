/*
 * Starts three flow collections in the given scope. Shared comment events drive the input layout,
 * and the fragment's view model state and side effects go to the fragment's render methods. Each
 * collection runs until the scope is cancelled, so the caller's scope sets their lifetime.
 */
package ru.pelrorex.modules.comments.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.comments.databinding.FragmentCommentInputBinding
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.comments.viewmodel.SendCommentProcess

internal class CommentInputCollector(
    private val fragment: CommentInputFragment,
    private val binding: FragmentCommentInputBinding
) : (CoroutineScope) -> Unit {

    override fun invoke(coroutineScope: CoroutineScope) {
        fragment.commentsSharedViewModel.events.onEach {
            if (it is CommentsSharedViewModel.CommentsEvent.EditComment) {
                // Edit and reply requests are dropped, not queued, while the send process is in
                // any intermediate state other than NONE.
                if (fragment.viewModel.stateFlow.value.intermediateState == SendCommentProcess.IntermediateState.NONE) {
                    binding.commentInputLayout.editComment(it.comment)
                }
            } else if (it is CommentsSharedViewModel.CommentsEvent.ReplyComment) {
                if (fragment.viewModel.stateFlow.value.intermediateState == SendCommentProcess.IntermediateState.NONE) {
                    binding.commentInputLayout.replyComment(it.comment)
                }
            }
        }.launchIn(coroutineScope)

        // Each state emission is rendered in turn, so renderState sees every value the flow emits
        // to this collector.
        fragment.viewModel.stateFlow
            .onEach(fragment::renderState)
            .launchIn(coroutineScope)

        fragment.viewModel.sideEffects
            .onEach(fragment::renderSideEffect)
            .launchIn(coroutineScope)
    }
}
