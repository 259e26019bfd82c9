package ru.pelrorex.modules.core.favorites.matches

import ru.pelrorex.modules.core.favorites.core.FavoriteChange
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

/** A favourite match that was added or removed; its value is the match id. */
class FavoriteMatchChange(
    val match: FavoriteMatch,
    override val isAdded: Boolean
) : FavoriteChange<Long> {
    val matchId: Long
        get() = match.matchId

    override val value: Long
        get() = match.matchId
}
