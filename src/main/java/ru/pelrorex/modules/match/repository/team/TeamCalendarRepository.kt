/*
 * Loads a team's calendar seasons and matches through TeamRepository and turns the matches into
 * two lists of UI items with TeamMatchCalendarItemsBuilder. When the calendar is narrowed to one
 * tournament, the match items are changed in place so they no longer show the tournament.
 */
package ru.pelrorex.modules.match.repository.team

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.items.calendar.TeamMatchCalendarItemsBuilder

class TeamCalendarRepository @Inject constructor(private val repository: TeamRepository, private val builder: TeamMatchCalendarItemsBuilder) {

    suspend fun getSeasons(teamId: Long): List<TeamSeason> {
        return repository.getCalendarSeasons(teamId)
    }

    /**
     * A tournamentId of zero or less means all tournaments; selectedYear may be null.
     */
    suspend fun getCalendar(tagId: Long, seasonId: Int, seasonName: String?, tournamentId: Long, selectedYear: Int?): Pair<List<Item>, List<Item>> {
        // The arguments are passed by position, so seasonId fills TeamRepository.getCalendar's
        // type parameter and selectedYear fills its seasonId.
        val matches = repository.getCalendar(tagId, seasonId, seasonName, tournamentId, selectedYear)
        val result = builder.build(matches)

        // For example, a tournamentId of 0 or -1 leaves the items as built, while 17 clears
        // showTournament on each CalendarMatchItem in both lists. The same pair is then returned.
        if (tournamentId > 0) {
            result.first.forEach {
                if (it is CalendarMatchItem) {
                    it.showTournament = false
                }
            }

            result.second.forEach {
                if (it is CalendarMatchItem) {
                    it.showTournament = false
                }
            }
        }
        return result
    }

}
