/*
 * Keeps a mutable list of favourite items in step with a FavouritesAdapter and passes drag, swipe
 * and undo events to whichever mode object is current. setCurrentMode builds an EditMode or
 * SavedMode and calls stateChanged. That call sets isDeletable on every FavouriteItem and pushes
 * the list to the adapter; setNewItems repeats it for a new list. In edit mode each move or
 * dismissal is applied to the adapter first, then `items` is copied back from adapter.items.
 * Dismissed items go onto a stack for undo and for getDeletedItems, and saved mode ignores moves
 * and dismissals.
 */
package ru.pelrorex.modules.match.favourites.domain

import java.util.Stack

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.analytics.FavoriteEvents
import ru.pelrorex.modules.match.applinks.FavoritesApplinks
import ru.pelrorex.modules.match.favourites.presentation.FavoriteTagsMode
import ru.pelrorex.modules.match.favourites.presentation.list.FavouritesAdapter
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.utils.ItemTouchHelperAdapter
import ru.pelrorex.modules.storage.model.match.Favorite

class ModeManager(
    private val favAdapter: FavouritesAdapter,
    private val remove: () -> Unit,
    private val analytics: Analytics,
    private val appConfig: ApplicationConfig,
) {

    /**
     * Null until setCurrentMode is first called; while null, the forwarding methods and
     * setNewItems skip the mode step.
     */
    private var currentMode: StateMode? = null
    var items: MutableList<Item> = mutableListOf()
        private set
    /**
     * The latest dismissal is on top; getDeletedItems keeps only FavouriteItem entries, in stack
     * order.
     */
    private val deletedItems = Stack<Item>()
    /**
     * Adapter index of the latest dismissal, -1 when nothing has been dismissed since edit mode
     * was entered.
     */
    private var deletePosition: Int = -1

    fun setNewItems(newList: List<Item>) {
        items = newList.toMutableList()
        currentMode?.stateChanged()
        favAdapter.setItems(newList)
        favAdapter.notifyDataSetChanged()
    }

    /**
     * The stack is cleared only on entering edit mode, so items dismissed in edit mode can still
     * be read after switching to saved mode.
     */
    fun setCurrentMode(mode: FavoriteTagsMode) {
        if (mode == FavoriteTagsMode.EDIT_MODE) {
            deletedItems.clear()
            deletePosition = -1
        }
        currentMode = when (mode) {
            FavoriteTagsMode.EDIT_MODE -> EditMode(favAdapter)
            FavoriteTagsMode.SAVED_MODE -> SavedMode(favAdapter)
        }.apply { stateChanged() }
    }

    fun getDeletedItems(): List<Favorite> {
        return deletedItems.mapNotNull { (it as? FavouriteItem)?.favourite }
    }

    fun onItemRemoved() {
        currentMode?.onItemRemoved()
    }

    fun onRestoreLastRemoved() {
        currentMode?.onRestoreLastRemoved()
    }

    fun deleteItem(i: Int) {
        currentMode?.onItemDismiss(i)
    }

    fun getCurrentMode() = currentMode

    /**
     * Notifies a range change over the whole list rather than inserts or removals, which suits
     * updates where only the deletable flags changed.
     */
    private fun notifyAdapter() {
        favAdapter.setItems(items)
        favAdapter.notifyItemRangeChanged(0, items.size)
    }

    interface StateMode : ItemTouchHelperAdapter {
        fun onItemRemoved() {}
        fun onRestoreLastRemoved() {}
        fun stateChanged()
    }

    inner class EditMode(private val favAdapter: FavouritesAdapter) : StateMode {

        private val appLink: AppLink = FavoritesApplinks.Favorites(true)

        override fun stateChanged() {
            items.forEach {
                if (it is FavouriteItem) {
                    it.isDeletable = true
                }
            }
            notifyAdapter()
        }

        /**
         * The event is tracked for the item at the source position, read before the adapter
         * reorders its list.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            (favAdapter.items?.get(fromPosition) as? FavouriteItem)?.let {
                analytics.track(FavoriteEvents.MoveTag(it.tagId), appLink)
            }
            favAdapter.onItemMove(fromPosition, toPosition)
            items = favAdapter.items!!.toMutableList()
        }

        override fun onItemDismiss(position: Int) {
            (items[position] as? FavouriteItem)?.let { analytics.track(FavoriteEvents.RemoveTag(it.tagId), appLink) }
            // The item is read from `items` before the adapter drops it, and the remove callback
            // runs only after `items` matches the adapter again.
            deletedItems.push(items[position])
            deletePosition = position
            favAdapter.onItemDismiss(position)
            items = favAdapter.items!!.toMutableList()
            remove()
        }

        override fun onRestoreLastRemoved() {
            val favouritesPosCount = favAdapter.topZoneSize
            // With topZoneSize 3, a deletePosition of 1 overwrites index 1 in place, while a
            // deletePosition of 5 inserts at 5 and shifts later rows down.
            if (deletePosition in 0 until favouritesPosCount) {
                (favAdapter.items as MutableList<Item>).set(deletePosition, deletedItems.pop())
                favAdapter.notifyItemChanged(deletePosition)
                items = favAdapter.items!!.toMutableList()
            } else {
                (favAdapter.items as MutableList<Item>).add(deletePosition, deletedItems.pop())
                favAdapter.notifyItemInserted(deletePosition)
                items = favAdapter.items!!.toMutableList()
            }
        }
    }

    /**
     * Moves and dismissals do nothing here, and removal and undo keep the interface's empty
     * defaults.
     */
    inner class SavedMode(private val favAdapter: FavouritesAdapter) : StateMode {
        override fun stateChanged() {
            items.forEach {
                if (it is FavouriteItem) {
                    it.isDeletable = false
                }
            }
            notifyAdapter()
        }

        override fun onItemMove(fromPosition: Int, toPosition: Int) { }

        override fun onItemDismiss(position: Int) { }
    }
}
