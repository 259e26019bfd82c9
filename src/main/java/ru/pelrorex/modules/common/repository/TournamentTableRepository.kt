/*
 * Loads statistics seasons and standings tables for the auto and biathlon categories. It uses the
 * same tag values as CalendarRepository, typed as Long for getStatSeasonsByTag. Tables are fetched
 * by id and then converted by TournamentTableItemsBuilder on Dispatchers.Default into a pair of
 * item lists.
 */
package ru.pelrorex.modules.common.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.common.api.TournamentApi
import ru.pelrorex.modules.common.ui.items.builders.TournamentTableItemsBuilder
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.model.BaseSeason

class TournamentTableRepository @Inject constructor(
    private val api: TournamentApi,
    private val builder: TournamentTableItemsBuilder
) {
    /**
     * Unknown categories map to tag 0, which getSeasons sends as is.
     */
    private fun getTagId(categoryId: Long): Long {
        return when {
            categoryId == Categories.BIATHLON.id -> BIATHLON_TAG_ID
            categoryId == Categories.AUTO.id -> AUTO_TAG_ID
            else -> 0L
        }
    }

    suspend fun getSeasons(categoryId: Long): List<BaseSeason> {
        val tagId = getTagId(categoryId)
        return api.getStatSeasonsByTag(tagId)
    }

    /**
     * categoryId plays no part in the request; it is only handed to the builder, so the table id
     * alone picks the data.
     */
    suspend fun getTable(id: Long, categoryId: Long): Pair<List<Item>, List<Item>> {
        val table = api.getTable(id)
        return withContext(Dispatchers.Default) {
            builder.build(table, categoryId)
        }
    }

    companion object {
        /**
         * These hold the same numbers as CalendarRepository's Int tags, kept here as a separate
         * Long copy.
         */
        private const val BIATHLON_TAG_ID = 1694630L
        private const val AUTO_TAG_ID = 4851282L
    }
}
