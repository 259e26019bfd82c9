/*
 * Builds a StatisticsTournaments for one category. The popular list is passed through as received.
 * The full list is sorted by name and split by Tournament.Type.forId into national, international
 * and country groups. Both requests run inside one coroutineScope, so a failure in either cancels
 * the other and is rethrown to the caller.
 */
package ru.pelrorex.modules.match.legacy.api.source

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast
import kotlin.comparisons.thenBy

import ru.pelrorex.modules.match.legacy.api.services.TournamentsApi
import ru.pelrorex.modules.match.legacy.entities.StatisticsTournaments
import ru.pelrorex.modules.match.legacy.entities.Tournament

class StatisticsRetrofitSource @Inject constructor(
    private val api: TournamentsApi
) {

    suspend fun getTournaments(categoryId: Long) = coroutineScope {
        // Names compare in natural, case-sensitive String order, with null names placed after all
        // others.
        val sortOrder = compareBy<Tournament, String?>(nullsLast(naturalOrder())) { it.name }.thenBy { it.name }

        // Popular tournaments load in parallel with the full list
        val popularDeferred = async { api.getPopular(categoryId) }
        val all = api.getAll(categoryId).sortedWith(sortOrder)
        val grouped = all.groupBy { Tournament.Type.forId(it.typeId) }
        val popular = popularDeferred.await()

        StatisticsTournaments(
            popular = popular,
            national = grouped[Tournament.Type.NATIONAL].orEmpty(),
            international = grouped[Tournament.Type.INTERNATIONAL].orEmpty(),
            countries = grouped[Tournament.Type.COUNTRIES].orEmpty(),
        )
    }

}
