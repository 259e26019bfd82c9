/*
 * Chooses between the team and tournament calendar delegates by the subtype of TagCalendarParams,
 * and passes the params on to the matching assisted factory.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag

import javax.inject.Inject
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamCalendarViewModelDelegate
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentCalendarViewModelDelegate

/**
 * Picks the calendar delegate for the kind of tag the calendar screen was opened for.
 */
class TagCalendarViewModelDelegateFactory @Inject constructor(
    private val teamDelegateFactory: TeamCalendarViewModelDelegate.Factory,
    private val tournamentDelegateFactory: TournamentCalendarViewModelDelegate.Factory,
) {

    /**
     * The when is an expression with no else branch, so it must cover every subtype; a new kind of
     * TagCalendarParams will not compile until it gets a branch here.
     */
    fun create(params: TagCalendarParams): TagCalendarViewModelDelegate = when (params) {
        is TagCalendarParams.Team -> teamDelegateFactory.create(params)
        is TagCalendarParams.Tournament -> tournamentDelegateFactory.create(params)
    }
}
