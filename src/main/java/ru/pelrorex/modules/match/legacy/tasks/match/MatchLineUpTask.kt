/*
 * Fetches both teams' player statistics for a match and turns them into a list of UI items,
 * choosing the line-up builder by the statistics' sport category; a missing record or a builder
 * error becomes a failed Result.
 */
package ru.pelrorex.modules.match.legacy.tasks.match

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.ui.builders.BasketballMatchLineUpBuilder
import ru.pelrorex.modules.match.legacy.ui.builders.FootballMatchLineUpBuilder
import ru.pelrorex.modules.match.legacy.ui.builders.HockeyMatchLineUpBuilder
import ru.pelrorex.modules.match.repository.MatchRepository

class MatchLineUpTask @Inject constructor(
    private val repository: MatchRepository,
    private val footballBuilder: FootballMatchLineUpBuilder,
    private val hockeyBuilder: HockeyMatchLineUpBuilder,
    private val basketballBuilder: BasketballMatchLineUpBuilder
) {

    suspend fun execute(matchId: Long): Result<List<Item>> =
        runCatching {
            // Null statistics throw inside runCatching, so the caller receives a failed Result.
            val stat = requireNotNull(repository.getTeamsPlayerStats(matchId))
            // Building runs on the Default dispatcher, so item construction does not occupy the
            // caller's dispatcher.
            withContext(Dispatchers.Default) {
                // Any category other than football or basketball, including unknown ids, is built
                // by the hockey builder.
                when (stat.categoryId) {
                    Categories.FOOTBALL.id -> footballBuilder.build(stat)
                    Categories.BASKETBALL.id -> basketballBuilder.build(stat)
                    else -> hockeyBuilder.build(stat)
                }
            }
        }.cancellable()
}
