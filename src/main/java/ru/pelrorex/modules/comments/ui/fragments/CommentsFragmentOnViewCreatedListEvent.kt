package ru.pelrorex.modules.comments.ui.fragments

import ru.pelrorex.modules.core.ui.util.notifyListEvent

/** Suspending adapter of the `notifyListEvent` reference bound to the comments adapter. */
internal class CommentsFragmentOnViewCreatedListEvent(
    /** Adapter the list events are dispatched to. */
    private val receiver: ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter,
) : suspend (ru.pelrorex.modules.core.ui.util.ListEvent) -> Unit {
    override suspend fun invoke(event: ru.pelrorex.modules.core.ui.util.ListEvent) {
        // Runs in the caller's coroutine, so the adapter is notified on whatever dispatcher
        // collects the event flow.
        receiver.notifyListEvent(event)
    }
}
