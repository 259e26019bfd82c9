/*
 * Supplies header spinner data for a team with one fixed season. The data is built once at
 * construction and returned unchanged for every params value, and the selection saves do nothing.
 */
package ru.pelrorex.modules.match.sources

import javax.inject.Inject

import ru.pelrorex.modules.match.entities.HeaderSpinnersData
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.ui.items.HeaderSpinnerItem

class SingleTeamSeasonSpinnersSource @Inject constructor(
    private val seasonId: Long
) : HeaderSpinnersDataSource<TeamParams>() {

    private val headerSpinnersData = HeaderSpinnersData().apply {
        // Fills a single first-spinner entry keyed by the season with an empty second-spinner
        // list. The season is then preselected and the second selection is left at 0.
        fill(
            listOf(
                mapOf(
                    HeaderSpinnerItem(seasonId, null) to emptyList()
                )
            )
        )
        firstSpinnerSelectedItemId = seasonId
        secondSpinnerSelectedItemId = 0L
    }

    override suspend fun getSpinnersData(params: TeamParams): HeaderSpinnersData {
        return headerSpinnersData
    }

    // The single season is fixed, so selections are not persisted.
    override fun saveFirstSpinnerSelectedItemId(params: TeamParams, itemId: Long) {
    }

    override fun saveSecondSpinnerSelectedItemId(params: TeamParams, itemId: Long) {
    }
}
