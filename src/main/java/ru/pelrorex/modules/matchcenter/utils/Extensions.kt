package ru.pelrorex.modules.matchcenter.utils

import android.content.Context
import ru.pelrorex.modules.match.legacy.util.MatchHelper
import ru.pelrorex.modules.matchcenter.model.McMatch
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

/**
 * Builds a favorite entry for this match; returns null when the match has no positive sportsId, so
 * callers must handle a missing favorite.
 */
fun McMatch.toFavorite(context: Context, category: Category): FavoriteMatch? {
    return if (sportsId <= 0) {
        null
    } else {
        FavoriteMatch(
                sportsId = sportsId,
                categoryId = category.id,
                subtitle = MatchHelper.getTeamNames(context.resources, homeTeam?.name, guestTeam?.name),
                scheduledAt = scheduledAt.toEpochMilli()
            )
    }
}
