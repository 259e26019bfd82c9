/*
 * Converts a match-center match into a favorite record for storage, or returns null when the match
 * has no positive sports id.
 */
package ru.pelrorex.modules.matchcenter.utils

import android.content.Context
import ru.pelrorex.modules.match.legacy.util.MatchHelper
import ru.pelrorex.modules.matchcenter.model.McMatch
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

fun McMatch.toFavorite(context: Context, category: Category): FavoriteMatch? {
    // A sports id of 0 or below cannot serve as matchId, so no favorite is built and callers must
    // handle null.
    return if (sportsId <= 0) {
        null
    } else {
        FavoriteMatch(
                matchId = sportsId,
                categoryId = category.id,
                name = MatchHelper.getTeamNames(context.resources, homeTeam?.name, guestTeam?.name),
                time = scheduledAt.toEpochMilli()
            )
    }
}
