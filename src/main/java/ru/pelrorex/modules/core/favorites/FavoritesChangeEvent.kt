/*
 * Describes a batch of favorite additions or removals together with a sync flag. Instances are
 * built only through the companion factories, which copy the id, tag id and type from each
 * Favorite.
 */
package ru.pelrorex.modules.core.favorites

import ru.pelrorex.modules.storage.model.match.Favorite

data class FavoritesChangeEvent private constructor(val changes: List<FavoriteChange>, val needSync: Boolean) {
    companion object {
        fun fromFavorites(favorites: List<Favorite>, isAdded: Boolean, needSync: Boolean = true): FavoritesChangeEvent {
            // The list is sized up front to the input count. An empty input gives an event with no
            // changes, but needSync still keeps its given value.
            val list = ArrayList<FavoriteChange>(favorites.size)
            for (favorite in favorites) {
                list.add(FavoriteChange(favorite.objectId, favorite.tagId, favorite.type, isAdded))
            }

            return FavoritesChangeEvent(list, needSync)
        }

        fun fromFavorite(favorite: Favorite, isAdded: Boolean, needSync: Boolean = true): FavoritesChangeEvent {
            val change = FavoriteChange(favorite.objectId, favorite.tagId, favorite.type, isAdded)

            return FavoritesChangeEvent(listOf(change), needSync)
        }

        /**
         * An event with no changes and needSync set to false.
         */
        fun empty() = FavoritesChangeEvent(emptyList(), false)
    }

    data class FavoriteChange(val id: Long, val tagId: Long, val type: Int, val isAdded: Boolean)
}
