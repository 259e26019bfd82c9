/*
 * Maps the type of a favourited tag to its analytics event name, and returns null for every other
 * tag type.
 */
package ru.pelrorex.modules.tour.analytics

import ru.pelrorex.modules.storage.model.match.TagType

internal object Events {

    @JvmStatic
    fun getAddToFavoritesEvent(tagType: TagType): String? {
        return when (tagType) {
            TagType.TEAM -> "team_fav"
            TagType.PLAYER -> "players_fav"
            TagType.TOURNAMENT -> "tournament_fav"
            else -> null
        }
    }
}
