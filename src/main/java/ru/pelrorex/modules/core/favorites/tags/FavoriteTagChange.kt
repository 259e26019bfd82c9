package ru.pelrorex.modules.core.favorites.tags

import ru.pelrorex.modules.core.favorites.core.FavoriteChange
import ru.pelrorex.modules.storage.model.match.Favorite

/** A favourite tag (team, player, tournament...) that was added or removed. */
class FavoriteTagChange(
    override val value: Favorite,
    override val isAdded: Boolean
) : FavoriteChange<Favorite> {
    val tagId: Long
        get() = value.tagId
    val type: Int
        get() = value.type
    val categoryId: Long
        get() = value.categoryId
}
