/*
 * Implements the calendar delegate for a team. The first selector lists the team's seasons from
 * TeamCalendarRepository. The second lists the tournaments stored inside the chosen season, plus
 * one extra item from buildAllTournamentsItem. Calendar data is then fetched for the chosen season
 * and tournament. Both later calls cast the season item's data to TeamSeason, so they expect items
 * built by loadFirstSelectorItems.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.repository.team.TeamCalendarRepository
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModel
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModelDelegate

class TeamCalendarViewModelDelegate @AssistedInject constructor(
    @Assisted private val params: TagCalendarParams.Team,
    @ApplicationContext appContext: Context,
    private val repository: TeamCalendarRepository,
) : TagCalendarViewModelDelegate {
    @AssistedFactory
    interface Factory {
        fun create(params: TagCalendarParams.Team): TeamCalendarViewModelDelegate
    }

    override val categoryId: Long get() = params.categoryId

    /**
     * Built once per delegate from application resources and reused for every second-selector
     * list.
     */
    private val allTournamentsItem: Selector.Item =
        TournamentSelectorItemBuilder.buildAllTournamentsItem(appContext.resources)

    override fun getAppLink(shareMode: Boolean): AppLink =
        TagApplinks.Tag(TagApplinks.Type.TEAM, params.tagId, TagTabId.CALENDAR, shareMode)

    override suspend fun loadFirstSelectorItems(): Array<Selector.Item> =
        TournamentSelectorItemBuilder.build(
            repository.getSeasons(params.tagId)
        )

    /**
     * Makes no repository call, because the tournaments come from the season already loaded for
     * the first selector. A season item whose data is not a TeamSeason makes the cast throw.
     */
    override suspend fun loadSecondSelectorItems(seasonItem: Selector.Item): Array<Selector.Item> =
        TournamentSelectorItemBuilder.build(
            (seasonItem.data as TeamSeason).tournaments.toTypedArray(),
            allTournamentsItem,
        )

    /**
     * The tournament item's id is passed straight through as tournamentId, whichever
     * second-selector entry was chosen.
     */
    override suspend fun loadData(
        seasonItem: Selector.Item,
        tournamentItem: Selector.Item,
    ): TagCalendarViewModel.CalendarItems =
        (seasonItem.data as TeamSeason).let { season ->
            TagCalendarViewModel.CalendarItems(
                repository.getCalendar(
                    tagId = params.tagId,
                    seasonId = season.id,
                    seasonName = season.name!!,
                    tournamentId = tournamentItem.id,
                    selectedYear = season.startYear.takeIf { season.tournaments.isEmpty() },
                )
            )
        }
}
