package ru.pelrorex.modules.utils.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ru.pelrorex.modules.utils.ui.RecyclerViewVisibleRangeScrollListener

/**
 * Range of list positions in sight after each scroll that changes it (completely visible items
 * only, unless [completelyVisible] is false). Needs a LinearLayoutManager.
 */
fun RecyclerView.observeVisibleRange(completelyVisible: Boolean = true): Flow<IntRange> = callbackFlow {
    val listener = RecyclerViewVisibleRangeScrollListener(this@observeVisibleRange, completelyVisible) {
        trySend(it)
    }
    addOnScrollListener(listener)
    awaitClose { removeOnScrollListener(listener) }
}

/**
 * Position of the last visible item after each scroll. Needs a LinearLayoutManager.
 */
fun RecyclerView.observeLastVisibleItemPosition(): Flow<Int> = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            trySend(lm.findLastVisibleItemPosition())
        }
    }
    addOnScrollListener(listener)
    awaitClose { removeOnScrollListener(listener) }
}

/**
 * Positions of the visible items now; empty when none is. Needs a LinearLayoutManager.
 */
fun RecyclerView.getVisibleRange(): IntRange {
    val lm = layoutManager as LinearLayoutManager
    val first = lm.findFirstVisibleItemPosition()
    val last = lm.findLastVisibleItemPosition()
    return if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) IntRange.EMPTY else first..last
}

/**
 * Emits each time the adapter's data changes.
 */
fun RecyclerView.Adapter<*>.observeDataChanges(): Flow<Unit> = callbackFlow {
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            trySend(Unit)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            trySend(Unit)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            trySend(Unit)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            trySend(Unit)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            trySend(Unit)
        }
    }
    registerAdapterDataObserver(observer)
    awaitClose { unregisterAdapterDataObserver(observer) }
}
