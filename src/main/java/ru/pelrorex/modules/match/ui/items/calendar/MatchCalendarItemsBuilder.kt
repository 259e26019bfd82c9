/*
 * Walks the stages in the given order and splits each stage's matches by whether they have
 * started. Started matches go to the first list and the rest to the second, each group behind its
 * stage's title. Within a stage, matches are sorted by start time; the stages keep their input
 * order.
 */
package ru.pelrorex.modules.match.ui.items.calendar

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.MatchStatus
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage

/**
 * Rows of a tournament calendar: each round's title and its matches, split into the played
 * matches and the coming ones; a round appears in each half it has matches in.
 */
class MatchCalendarItemsBuilder @Inject constructor() {

    fun build(stages: List<TournamentStage>): Pair<List<Item>, List<Item>> {
        val past = mutableListOf<Item>()
        val upcoming = mutableListOf<Item>()
        stages.forEach { stage ->
            val (played, coming) = stage.matches.partition { MatchStatus.isStarted(MatchStatus.byId(it.matchStatus)) }
            addStage(past, stage.name, played)
            addStage(upcoming, stage.name, coming)
        }
        return past to upcoming
    }

    private fun addStage(target: MutableList<Item>, name: String, matches: List<TournamentStage.Match>) {
        if (matches.isEmpty()) return
        // A stage with an empty name adds its matches with no title row above them.
        if (name.isNotEmpty()) target.add(CalendarSectionItem(name))
        // beginMatch is widened to Long and passed as seconds; calendarMatchItem multiplies it by
        // 1000 for the date formatters.
        matches.sortedBy { it.beginMatch }.mapTo(target) { match ->
            calendarMatchItem(
                matchId = match.matchId,
                timeSec = match.beginMatch.toLong(),
                status = MatchStatus.byId(match.matchStatus),
                homeName = match.team1.commandTitle,
                homeLogo = match.team1.commandFlagLink,
                homeScore = match.team1.score,
                guestName = match.team2.commandTitle,
                guestLogo = match.team2.commandFlagLink,
                guestScore = match.team2.score
            )
        }
    }
}
