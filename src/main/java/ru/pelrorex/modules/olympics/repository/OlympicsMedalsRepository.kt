/*
 * Turns API responses into display item lists: the medal table gets 1-based positions and a
 * leading header, and a country's results become a medal summary followed by items built from each
 * calendar entry.
 */
package ru.pelrorex.modules.olympics.repository

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.olympics.api.OlympicsApi
import ru.pelrorex.modules.olympics.model.TeamData
import ru.pelrorex.modules.olympics.ui.items.MedalsHeaderItem
import ru.pelrorex.modules.olympics.ui.items.MedalsRowItem
import ru.pelrorex.modules.olympics.ui.items.TeamMedalsItem
import ru.pelrorex.modules.olympics.ui.items.builders.ScheduleItemBuilder

class OlympicsMedalsRepository @Inject constructor(
    private val api: OlympicsApi,
    private val scheduleItemBuilder: ScheduleItemBuilder
) {
    suspend fun getMedals(): List<Item> {
        return api.getMedals().mapItems()
    }

    private fun List<MedalsRowItem>.mapItems(): List<Item> {
        // Sets the positions on the rows themselves, in response order, so the first row gets 1
        // and the second gets 2.
        forEachIndexed { position, row -> row.position = position + 1 }

        return listOf(MedalsHeaderItem()) + this
    }

    suspend fun getTeamData(countryId: Int): List<Item> {
        return api.getTeamData(countryId).buildTeamItems()
    }

    private fun TeamData.buildTeamItems(): List<Item> {
        val item = TeamMedalsItem(
            medals.gold,
            medals.silver,
            medals.bronze,
            medals.total
        )
        // One calendar entry may yield several items; flatten joins them in calendar order, and
        // they follow the summary.
        val schedule = calendar.map { scheduleItemBuilder.createTeamEventsItems(it) }.flatten()

        return listOf(item) + schedule
    }
}
