/*
 * Turns tournament stages into one flat list of calendar items. Each stage that has matches adds
 * an optional section header and then one item per match, in input order. build drives the loop,
 * and buildSection and buildMatchItem each map a single entry. FlagHelper supplies flag ids and
 * names, and the Context supplies the localized relay label used to flag relay matches.
 */
package ru.pelrorex.modules.common.ui.items.builders

import android.annotation.SuppressLint
import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.common.api.MatchStatus
import ru.pelrorex.modules.common.api.model.TournamentStage
import ru.pelrorex.modules.common.ui.items.CalendarMatchItem
import ru.pelrorex.modules.common.ui.items.CalendarSectionItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.FlagHelper

class CalendarMatchItemsBuilder @Inject constructor(
    private val context: Context,
    private val flagHelper: FlagHelper,
) {

    fun build(stages: List<TournamentStage>) = buildList<Item> {
        stages
            .forEach { stage ->

                if (stage.matches.isEmpty()) {
                    // A stage with no matches adds nothing, not even its section header.
                    return@forEach
                }

                // A null or empty stageName skips the header, so this stage's matches follow the
                // previous stage's items with no divider.
                if (!stage.stageName.isNullOrEmpty()) {
                    add(buildSection(stage))
                }

                stage.matches.forEach { match ->
                    add(buildMatchItem(match))
                }
            }
    }

    /**
     * match.time is read as seconds and scaled to milliseconds, so 1700000000 becomes
     * 1700000000000. Converting to Long before multiplying keeps that product from overflowing
     * Int. isRelay compares typeName with the localized relay string, ignoring case.
     */
    @SuppressLint("DefaultLocale")
    private fun buildMatchItem(match: TournamentStage.Match) = CalendarMatchItem(
        matchId = match.id,
        matchName = match.typeName.replaceFirstChar { it.titlecase() },
        matchTime = DateTimeUtils.formatCalendarAutoBiathlonDateAndTime(match.time.toLong() * 1000),
        state = MatchStatus.byId(match.statusId),
        statusName = match.statusName.replaceFirstChar { it.titlecase() },
        winnerLogo = match.winner.logo,
        winnerName = match.winner.name,
        teamLogo = match.winner.teamLogo,
        teamName = match.winner.teamName,
        flagIds = flagHelper.toFlagIds(match.winner.flags.toTypedArray()),
        flagName = flagHelper.getFlagName(match.winner.flags.toTypedArray()),
        isRelay = match.typeName.equals(context.getString(R.string.tournament_relay), true)
    )

    private fun buildSection(stage: TournamentStage): Item {
        return CalendarSectionItem(
            name = stage.stageName,
            flagIds = flagHelper.toFlagIds(stage.flags.toTypedArray()),
        )
    }
}
