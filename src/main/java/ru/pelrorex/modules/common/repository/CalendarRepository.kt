/*
 * Loads calendar seasons and stages for the auto and biathlon categories. Each public method first
 * turns the category id into a server tag and then calls TournamentApi. For the calendar, the
 * stages are then turned into UI items on Dispatchers.Default.
 */
package ru.pelrorex.modules.common.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.common.api.TournamentApi
import ru.pelrorex.modules.common.ui.items.builders.CalendarMatchItemsBuilder
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.model.BaseSeason

class CalendarRepository @Inject constructor(
    private val api: TournamentApi,
    private val matchItemsBuilder: CalendarMatchItemsBuilder
) {
    /**
     * Only BIATHLON and AUTO have tags; any other category yields 0, which is passed to the server
     * unchanged.
     */
    private fun getTagId(categoryId: Long): Int {
        return when {
            categoryId == Categories.BIATHLON.id -> BIATHLON_TAG_ID
            categoryId == Categories.AUTO.id -> AUTO_TAG_ID
            else -> 0
        }
    }

    suspend fun getSeasons(categoryId: Long): List<BaseSeason> {
        val tagId = getTagId(categoryId)
        // The category id itself is sent as the tournament parameter alongside the tag.
        return api.getCalendarSeasons(categoryId, tagId)
    }

    suspend fun getCalendar(categoryId: Long, seasonId: Int): List<Item> {
        val tagId = getTagId(categoryId)
        val stages = api.getCalendar(tagId, seasonId)
        // Only the item building is wrapped in a dispatcher switch; the request above runs in the
        // caller's coroutine context.
        return withContext(Dispatchers.Default) {
            matchItemsBuilder.build(stages)
        }
    }

    companion object {
        private const val BIATHLON_TAG_ID = 1694630
        private const val AUTO_TAG_ID = 4851282
    }
}
