/*
 * Backs a favourites list split into a top zone, the first topZoneSize positions, and a bottom
 * zone after it, and rearranges that list during drags and swipes. The init block registers one
 * delegate per item kind. onItemMove and onItemDismiss come through ItemTouchHelperAdapter and
 * edit items in place, sending the matching notify calls. A top-zone slot that loses its favourite
 * holds an EmptyFavouriteItem placeholder, so the zone keeps its length, and moving a bottom item
 * into the top zone uses up one placeholder. The shifting is done with adjacent swaps in swap and
 * findEmptyPlace.
 */
package ru.pelrorex.modules.match.favourites.presentation.list

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter

import java.util.Collections

import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.EmptyFavouriteAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouriteZeroViewAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.delegates.FavouritesAdapterDelegate
import ru.pelrorex.modules.match.favourites.presentation.list.items.EmptyFavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.utils.ItemTouchHelperAdapter

class FavouritesAdapter(
    imageLoader: ImageLoader,
    val topZoneSize: Int,
    allowDragging: Boolean,
    removeItem: (Int) -> Unit,
    favoriteClick: (Item) -> Unit,
    startDrag: (RecyclerView.ViewHolder) -> Unit,
    retry: () -> Unit
) : AbsDelegationAdapter<List<Item>>(), ItemTouchHelperAdapter {

    /**
     * Each delegate is registered under its own VIEW_TYPE key, and the delegates manager picks one
     * for each position by asking each delegate's isForViewType.
     */
    init {
        // Only the favourite row receives the click, remove and drag-start callbacks, plus
        // allowDragging, which decides whether its drag handle is shown.
        delegatesManager.addDelegate(
            FavouritesAdapterDelegate.VIEW_TYPE,
            FavouritesAdapterDelegate(
                imageLoader = imageLoader,
                removeIconClicked = removeItem,
                itemClick = favoriteClick,
                onStartDrag = startDrag,
                allowDragging = allowDragging
            )
        )
        delegatesManager.addDelegate(EmptyFavouriteAdapterDelegate.VIEW_TYPE, EmptyFavouriteAdapterDelegate())
        delegatesManager.addDelegate(ErrorAdapterDelegate.VIEW_TYPE, ErrorAdapterDelegate(retry))
        delegatesManager.addDelegate(ProgressAdapterDelegate.VIEW_TYPE, ProgressAdapterDelegate())
        delegatesManager.addDelegate(FavouriteZeroViewAdapterDelegate.VIEW_TYPE, FavouriteZeroViewAdapterDelegate())
    }

    /**
     * A null items list counts as empty.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * The list set on the adapter must accept set, add and removeAt, because both this method and
     * onItemDismiss edit it in place. The branch is chosen so that the top zone keeps topZoneSize
     * slots wherever a placeholder can absorb the move.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val itemsList = items as MutableList<Item>
        val toItem: Item = itemsList[toPosition]
        // Dropped onto a placeholder: the dragged item takes the placeholder's place. The
        // placeholder ends up right after toPosition after the shift and is then removed, so the
        // bottom zone shrinks by one.
        if (moveFromBottomZoneToTopZoneInEmptyPlace(fromPosition, itemsList, toItem)) {
            swap(fromPosition, toPosition, itemsList)
            notifyItemMoved(fromPosition, toPosition)
            itemsList.removeAt(toPosition + 1)
            notifyItemRemoved(toPosition + 1)
        } else if (moveFromBottomZoneToTopZoneInNotEmptyPlace(fromPosition, itemsList, toPosition, toItem)) {
            findEmptyPlace(toPosition, itemsList, fromPosition)
            itemsList.removeAt(fromPosition)
            notifyItemRemoved(fromPosition)
        } else if (moveFromTopZoneToBottomZone(fromPosition, toPosition, itemsList)) {
            swap(fromPosition, toPosition, itemsList)
            notifyItemMoved(fromPosition, toPosition)
            itemsList.add(fromPosition, EmptyFavouriteItem())
            notifyItemInserted(fromPosition)
        } else {
            swap(fromPosition, toPosition, itemsList)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    private fun moveFromBottomZoneToTopZoneInEmptyPlace(
        fromPosition: Int,
        list: List<Item>,
        toItem: Item?
    ): Boolean {
        // toPosition is not checked here, because a placeholder target is enough and this class
        // only creates placeholders at top-zone positions.
        return fromPosition < list.size && fromPosition >= topZoneSize && toItem is EmptyFavouriteItem
    }

    private fun moveFromBottomZoneToTopZoneInNotEmptyPlace(
        fromPosition: Int,
        list: List<Item>,
        toPosition: Int,
        toItem: Item?
    ): Boolean {
        // list.any makes sure findEmptyPlace has a placeholder to find, but only if that
        // placeholder lies in the top zone; otherwise findEmptyPlace throws.
        return fromPosition < list.size && fromPosition >= topZoneSize && toPosition >= 0 && toPosition < topZoneSize && toItem is FavouriteItem &&
            list.any { it is EmptyFavouriteItem }
    }

    private fun moveFromTopZoneToBottomZone(
        fromPosition: Int,
        toPosition: Int,
        list: List<Item>
    ): Boolean {
        return fromPosition >= 0 && fromPosition < topZoneSize && toPosition < list.size && toPosition >= topZoneSize
    }

    /**
     * Rotates rather than exchanges: the element at fromPosition walks to toPosition one adjacent
     * swap at a time, and the items in between shift one step back. E.g. [A,B,C,D] with 0→2 gives
     * [B,C,A,D], and 3→1 gives [A,D,B,C]. Equal positions leave the list unchanged.
     */
    private fun swap(
        fromPosition: Int,
        toPosition: Int,
        list: List<Item?>
    ) {
        if (fromPosition < toPosition) {
            for (p in fromPosition until toPosition) {
                Collections.swap(list, p, p + 1)
            }
        } else {
            for (p in fromPosition downTo toPosition + 1) {
                Collections.swap(list, p, p - 1)
            }
        }
    }

    /**
     * Brings the top-zone placeholder nearest to toPosition up to toPosition, then exchanges it
     * with the dragged item at fromPosition. Ties go to the placeholder after toPosition. E.g.
     * with topZoneSize 4, [A,B,E,C,D] and a move from 4 to 0, the list becomes [E,A,B,C,D] and
     * then [D,A,B,C,E].
     */
    private fun findEmptyPlace(
        toPosition: Int,
        list: MutableList<Item>,
        fromPosition: Int
    ) {
        // The loop keeps overwriting this value, so it ends as the last placeholder before
        // toPosition, which is the closest one on that side.
        var firstEmptyPositionBefore = -1
        for (i in 0 until toPosition) {
            if (isItemEmpty(list, i)) {
                firstEmptyPositionBefore = i
            }
        }
        var firstEmptyPositionAfter = -1
        // The search stops at topZoneSize, so bottom-zone placeholders are ignored, and the break
        // keeps the closest one.
        for (i in toPosition + 1 until topZoneSize) {
            if (isItemEmpty(list, i)) {
                firstEmptyPositionAfter = i
                break
            }
        }
        if (firstEmptyPositionBefore == -1 && firstEmptyPositionAfter == -1) {
            // вообще не должно произойти, иначе логика неправильная была
            throw IllegalStateException()
        }
        // Each adjacent swap moves the placeholder one step toward toPosition and shifts the
        // favourites in between one step toward the placeholder's old slot.
        if (firstEmptyPositionAfter >= 0 && (firstEmptyPositionBefore < 0 || toPosition - firstEmptyPositionBefore >= firstEmptyPositionAfter - toPosition)) {
            for (i in firstEmptyPositionAfter downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
                notifyItemMoved(i - 1, i)
            }
        } else {
            for (i in firstEmptyPositionBefore until toPosition) {
                Collections.swap(list, i, i + 1)
                notifyItemMoved(i + 1, i)
            }
        }
        // At this point list[toPosition] is the placeholder.
        Collections.swap(list, toPosition, fromPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    private fun isItemEmpty(
        list: List<Item>,
        index: Int
    ) = list[index] is EmptyFavouriteItem

    /**
     * Swiping a top-zone row leaves a placeholder so the zone keeps topZoneSize slots, while a
     * bottom-zone row is removed outright.
     */
    override fun onItemDismiss(position: Int) {
        val itemsList = items as MutableList<Item>
        if (position >= 0 && position < topZoneSize) {
            itemsList[position] = EmptyFavouriteItem()
            notifyItemChanged(position)
        } else {
            itemsList.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
