/*
 * Supplies a tag calendar screen with tournament data through two chained selectors: seasons
 * first, then the months of the chosen season, and together they pick one calendar page.
 * Tournament info and seasons start from the params and are fetched from the repository only when
 * the params carry no info. Values that read the tag id or sport id depend on that info, so they
 * can differ before and after loadFirstSelectorItems runs. Month availability is fetched once per
 * season and then reused.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.items.calendar.MatchCalendarItemsBuilder
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModel
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCalendarViewModelDelegate

class TournamentCalendarViewModelDelegate @AssistedInject constructor(
    @Assisted private val params: TagCalendarParams.Tournament,
    private val resourceManager: ResourceManager,
    private val tournamentRepository: TournamentRepository,
    private val calendarItemsBuilder: MatchCalendarItemsBuilder
) : TagCalendarViewModelDelegate {

    /**
     * Mutable because loadFirstSelectorItems replaces both fields with fetched values when the
     * params had no info.
     */
    private var tournamentInfo: TournamentInfo? = params.info
    private var seasons: List<BaseSeason>? = params.seasons

    // Disabled month indexes cached per first-selector item id
    private val disabledMonthsMap = mutableMapOf<Int, Set<Int>>()

    /**
     * Falls back to the all-categories id while tournament info has not been loaded.
     */
    override val categoryId: Long
        get() = tournamentInfo?.sportId ?: Categories.ALL.id

    private val tagId: Long
        get() = tournamentInfo?.tagId ?: params.tagId

    override suspend fun loadFirstSelectorItems(): Array<Selector.Item> {
        // Both fields are replaced together here, so seasons passed in the params are discarded
        // whenever info was missing.
        if (tournamentInfo == null) {
            val tournament = tournamentRepository.getTournamentWithSeasons(tagId, true)
            tournamentInfo = tournament.info
            seasons = tournament.seasons
        }
        return TournamentSelectorItemBuilder.build(seasons)
    }

    override suspend fun loadSecondSelectorItems(item: Selector.Item): Array<Selector.Item> {
        val months = resourceManager.getStringArray(R.array.months)
        val currentSeasonId = item.id.toInt()
        // Cache keyed by season id, so selecting the same season again does not call the
        // repository.
        val disabledMonths = disabledMonthsMap.getOrPut(currentSeasonId) {
            tournamentRepository.getDisabledMonths(tagId, currentSeasonId).toHashSet()
        }
        // The zero-based array index is both the item id and its data; for example, the first
        // month name gets id 0 and is disabled if the set contains 0.
        return months.mapIndexed { index, monthName ->
            Selector.Item(index.toLong(), monthName, index.toLong()).apply {
                isEnabled = !disabledMonths.contains(index)
            }
        }.toTypedArray()
    }

    override suspend fun loadData(item1: Selector.Item, item2: Selector.Item): TagCalendarViewModel.CalendarItems {
        // Requires the first selector item's data to be a BaseSeason; any other type fails the
        // cast.
        val seasonId = (item1.data as BaseSeason).id
        // Reads the zero-based month index assigned in loadSecondSelectorItems.
        val month = item2.id.toInt()
        val calendar = tournamentRepository.getCalendar(tagId, seasonId, month)
        return calendarItemsBuilder.build(calendar).let { TagCalendarViewModel.CalendarItems(it) }
    }

    override fun getAppLink(addParams: Boolean): AppLink {
        return TagApplinks.Tag(TagApplinks.Type.TOURNAMENT, tagId, TagTabId.CALENDAR, addParams)
    }

    override val bookmakerCoefsTarget: BookmakerCoefsTarget = BookmakerCoefsTarget.TOURNAMENT_CALENDAR

    @AssistedFactory
    interface Factory {
        fun create(params: TagCalendarParams.Tournament): TournamentCalendarViewModelDelegate
    }
}
