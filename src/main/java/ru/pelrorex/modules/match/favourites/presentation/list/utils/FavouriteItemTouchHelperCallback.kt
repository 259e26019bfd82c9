/*
 * ItemTouchHelper callback for the favourites list that decides which rows may be dragged or
 * swiped. Each move or swipe goes first to an optional position callback and then to the attached
 * ItemTouchHelperAdapter. The builder-style setters return this, so they can be chained before the
 * callback is attached. When allowDragging is set, rows drag vertically by long press; swiping
 * works in both horizontal directions.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouritesAdapterDelegate

class FavouriteItemTouchHelperCallback(
    private val allowDragging: Boolean
) : ItemTouchHelper.Callback() {

    var adapter: ItemTouchHelperAdapter? = null
    private var onSwipe: ((position: Int) -> Unit)? = null
    private var onMove: ((position: Int) -> Unit)? = null

    fun withAdapter(adapter: ItemTouchHelperAdapter) = apply {
        this.adapter = adapter
    }

    fun doOnSwipe(swipe: (position: Int) -> Unit) = apply {
        onSwipe = swipe
    }

    fun doOnMove(move: (position: Int) -> Unit) = apply {
        onMove = move
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (allowDragging) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            0
        }
        // Rows other than deletable favourites get 0, so they can be neither swiped nor dragged,
        // even when dragging is allowed.
        var swipeFlags = 0
        if (viewHolder.itemViewType == FavouritesAdapterDelegate.VIEW_TYPE &&
            (viewHolder as FavouritesAdapterDelegate.FavouritesViewHolder).isDeletable()
        ) {
            swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
            return makeMovementFlags(dragFlags, swipeFlags)
        }
        return 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The dragged row's position is read before the adapter is told to move it, so the onMove
        // callback receives the source index.
        val position = viewHolder.adapterPosition
        onMove?.invoke(position)
        adapter?.onItemMove(position, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        onSwipe?.invoke(position)
        adapter?.onItemDismiss(position)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only a non-idle state, meaning a drag or swipe has started, notifies the holder;
        // clearView sends the matching cleared event.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ViewHolderSelectedListener) {
            viewHolder.onItemSelected()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ViewHolderSelectedListener) {
            viewHolder.onItemCleared()
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return allowDragging
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }
}
