package ru.pelrorex.modules.comments.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.core.ui.delegates.RateManager

// Passes on only the rate events of the comment shown by the fragment.
class RateEventCollector<T>(
    private val collector: FlowCollector<T>,
    private val fragment: CommentOptionsFragment,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a non-RateEvent arrives; the id is re-read per
        // event, so it follows the current comment.
        if ((value as RateManager.RateEvent).id == fragment.viewModel.commentItem.strId) {
            collector.emit(value)
        }
    }
}
