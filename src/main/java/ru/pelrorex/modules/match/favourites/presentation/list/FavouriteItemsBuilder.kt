/*
 * Turns stored favourites into list items: a zero-view item when there are none, otherwise sorted
 * favourites. With quick favourites enabled, a fixed zone holds quickFavoritesCount slots, and
 * empty slots are filled with placeholders so each index equals its position. All other favourites
 * follow the zone. buildError and buildProgressItem each return a one-item list for their state.
 */
package ru.pelrorex.modules.match.favourites.presentation.list

import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.quickFavoritesCount
import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.feed.items.ErrorItem
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.favourites.presentation.list.items.EmptyFavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteItem
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteZeroViewItem
import ru.pelrorex.modules.storage.model.match.Favorite

class FavouriteItemsBuilder @Inject constructor(
    private val appConfig: ApplicationConfig,
) {

    fun buildItems(
        favourites: List<Favorite>,
        deletable: Boolean,
        withQuickFavorites: Boolean,
    ): MutableList<Item> {
        val result: MutableList<Item> = mutableListOf()

        if (favourites.isEmpty()) {
            result += FavouriteZeroViewItem()
        } else {
            val favorites = favourites.toMutableList()
            // With quick favourites the order follows slot position, otherwise the time a favourite
            // was added; ties fall back to that time, then tagId, so the order is stable.
            val comparator = compareBy<Favorite> { if (withQuickFavorites) it.position.toLong() else it.time }
                .thenBy(Favorite::time)
                .thenBy(Favorite::tagId)
            favorites.sortWith(comparator)

            val fixedFavouritesCount = if (withQuickFavorites) {
                // A negative configured count is clamped to 0, which leaves no fixed zone.
                appConfig.quickFavoritesCount.coerceAtLeast(0)
            } else {
                0
            }
            // Example with count 3 and positions -1, 0, 2 and 5: after sorting, the zone first
            // gets [F0, F2]. A placeholder is then inserted at index 1, giving [F0, E, F2], and
            // F-1 and F5 follow.
            result += favorites
                .filter { it.position in 0 until fixedFavouritesCount }
                .map { FavouriteItem(it, deletable) }
            // Placeholders are inserted in ascending position, so each earlier slot is already
            // filled when index `position` is used.
            if (result.count() < fixedFavouritesCount) {
                // Fill quick favourite slots that have no favourite with placeholders
                (0 until fixedFavouritesCount).forEach { position ->
                    if (result.none { (it as? FavouriteItem)?.favourite?.position == position }) {
                        result.add(position, EmptyFavouriteItem())
                    }
                }
            }
            // When withQuickFavorites is false, the zone size is 0, so every favourite lands here
            // in time order.
            result += favorites
                .filter { it.position >= fixedFavouritesCount || it.position < 0 }
                .map { FavouriteItem(it, deletable) }
                .toMutableList()
        }

        return result
    }

    fun buildError(): List<Item> = listOf(ErrorItem())

    fun buildProgressItem(): List<Item> = listOf(ProgressItem())
}
