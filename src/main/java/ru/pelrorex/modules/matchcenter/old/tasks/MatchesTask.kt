/*
 * Loads the matches of one or more tournaments for a category and date, marks favorites on each,
 * and returns them sorted and keyed by tournament id. execute formats the date, calls MatchApi,
 * and passes the DTOs to toMatches, which builds Match items and flags favorite matches, teams and
 * tournaments using the ids from the favorites managers. Any exception along the way ends up as a
 * failed Result.
 */
package ru.pelrorex.modules.matchcenter.old.tasks

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder
import ru.pelrorex.modules.storage.model.match.TagType

class MatchesTask @Inject constructor(
    private val api: MatchApi,
    private val favTagManager: FavoriteTagsManager,
    private val favMatchManager: FavoriteMatchesManager,
    private val builder: MatchBuilder,
) {

    private val comparator = Match.Comparator()
    /**
     * Renders the date as compact year, month and day digits with no separators for the API query.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)

    suspend fun execute(categoryId: Long, tournamentIds: LongArray, date: LocalDate): Result<Map<Long, List<Match>>> {
        return runCatching {
            val dateParam = formatter.format(date)
            val dtos = api.getByTournaments(categoryId, tournamentIds.toList(), dateParam)
            val matches = toMatches(categoryId, dtos ?: emptyList()).sortedWith(comparator)
            // With several ids the map is keyed by each match's own tournament id, so a requested
            // tournament with no matches gets no entry, and each list keeps the comparator order.
            if (tournamentIds.size > 1) {
                // Several tournaments requested: group matches by tournament id
                mutableMapOf<Long, MutableList<Match>>().apply {
                    for (item in matches) {
                        computeIfAbsent(item.tournament.id) { mutableListOf() }.add(item)
                    }
                }
            } else {
                // An empty tournamentIds array makes first() throw, which runCatching turns into a
                // failed Result.
                mapOf(tournamentIds.first() to matches)
            }
        }.cancellable()
    }

    private suspend fun toMatches(categoryId: Long, dtos: List<MatchDTO>): List<Match> {
        // Ids are sorted so they can be binary searched below
        val matchIds = favMatchManager.getMatchIds(categoryId, null).sorted()
        val teamIds = favTagManager.getTagIds(TagType.TEAM, categoryId).sorted()
        val tournamentIds = favTagManager.getTagIds(TagType.TOURNAMENT, categoryId).sorted()

        val items = mutableListOf<Match>()
        for (dto in dtos) {
            val item = builder.build(dto)
            // binarySearch gives a non-negative index only when the id is present in the sorted
            // list.
            item.isFavorite = matchIds.binarySearch(item.id) >= 0
            item.tournament.isFavorite = tournamentIds.binarySearch(item.tournament.id) >= 0
            item.homeTeam.isFavorite = teamIds.binarySearch(item.homeTeam.tagId) >= 0
            item.guestTeam.isFavorite = teamIds.binarySearch(item.guestTeam.tagId) >= 0
            items.add(item)
        }
        return items
    }
}
