package ru.pelrorex.modules.tour.new_tour

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteItem

/**
 * The choices picked on the tour's favourites step, by their [TourFavoriteItem.tagId] (a sport by
 * its id), with the sport of each; [countFlow] is how many are picked.
 */
class TourFavoritesSelectionHolder {

    private val selected = LinkedHashMap<Long, TourFavoriteItem>()
    private val _countFlow = MutableStateFlow(0)

    val countFlow: StateFlow<Int> get() = _countFlow

    /** Starts from the checked choices of the first page. */
    fun initWith(items: List<Item>) {
        selected.clear()
        items.filterIsInstance<TourFavoriteItem>().filter { it.isChecked }.forEach { selected[it.tagId] = it }
        _countFlow.value = selected.size
    }

    fun isSelected(id: Long): Boolean = id in selected

    /** Keeps the item as picked when it is checked, drops it otherwise. */
    fun toggle(item: TourFavoriteItem) {
        if (item.isChecked) selected[item.tagId] = item else selected.remove(item.tagId)
        _countFlow.value = selected.size
    }

    /** The picked tags (not sports) of the sport. */
    fun getSelectedTagsByCategory(categoryId: Long): List<Long> =
        selected.values.filterIsInstance<TourFavoriteItem.Tag>().filter { it.categoryId == categoryId }.map { it.tagId }
}
