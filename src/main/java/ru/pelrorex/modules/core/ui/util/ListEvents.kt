/*
 * Helpers send ListEvent values into a channel, and notifyListEvent turns each event into the
 * matching adapter notification, so list changes reach the adapter one event at a time.
 */
package ru.pelrorex.modules.core.ui.util

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.SendChannel

/**
 * Applies one list change to the adapter as the matching notifyItem* call.
 */
fun RecyclerView.Adapter<*>.notifyListEvent(event: ListEvent) {
    // A Change passes its payload on, so a holder can rebind in part; a null payload rebinds the
    // whole row.
    when (event) {
        is ListEvent.Change -> notifyItemChanged(event.index, event.payload)
        is ListEvent.Insert -> notifyItemRangeInserted(event.index, event.count)
        is ListEvent.Remove -> notifyItemRangeRemoved(event.index, event.count)
        is ListEvent.Move -> notifyItemMoved(event.fromIndex, event.toIndex)
    }
}

suspend fun SendChannel<ListEvent>.sendChangeEvent(index: Int, payload: String? = null) =
    send(ListEvent.Change(index, payload))

/**
 * The defaulted count of 1 makes a single-row event the short form.
 */
suspend fun SendChannel<ListEvent>.sendInsertEvent(index: Int, count: Int = 1) =
    send(ListEvent.Insert(index, count))

suspend fun SendChannel<ListEvent>.sendRemoveEvent(index: Int, count: Int = 1) =
    send(ListEvent.Remove(index, count))
