/*
 * A suspending callback that hands each list event to the comments adapter through the
 * notifyListEvent extension, so the adapter is notified as events arrive.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.util.notifyListEvent

/** Applies list events to the comments adapter. */
internal class NotifyListEventCallback(private val adapter: CommentsAdapter) :
    suspend (ListEvent) -> Unit {
    override suspend fun invoke(it: ListEvent) {
        adapter.notifyListEvent(it)
    }
}
