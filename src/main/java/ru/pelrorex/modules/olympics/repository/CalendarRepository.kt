/*
 * Loads one day's schedule as two lists, all events and medal events only, fetched concurrently;
 * each list is built from the first calendar entry of its response.
 */
package ru.pelrorex.modules.olympics.repository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.pelrorex.modules.olympics.api.OlympicsApi
import ru.pelrorex.modules.olympics.ui.items.ScheduleItem
import ru.pelrorex.modules.olympics.ui.items.builders.ScheduleItemBuilder
import ru.pelrorex.modules.olympics.ui.items.builders.ScheduleItemsWrapper

class CalendarRepository @Inject constructor(
    private val api: OlympicsApi,
    private val builder: ScheduleItemBuilder
) {
    suspend fun getScheduleData(day: Int): ScheduleItemsWrapper = coroutineScope {
        // Runs alongside the medal request; a null or empty response yields an empty list.
        val allItemsDeferred: Deferred<ArrayList<ScheduleItem>> = async {
            api.getSchedule(day, 0)?.firstOrNull()?.let {
                builder.createScheduleItems(it)
            } ?: ArrayList()
        }

        // Unlike the full list, this stays null when the response is null or empty.
        val medalItems: ArrayList<ScheduleItem>? = api.getSchedule(day, 1)?.firstOrNull()?.let {
            builder.createScheduleItems(it)
        }

        val allItems = allItemsDeferred.await()

        return@coroutineScope ScheduleItemsWrapper(allItems, medalItems)
    }
}
