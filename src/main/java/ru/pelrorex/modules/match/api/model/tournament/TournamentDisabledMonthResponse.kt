package ru.pelrorex.modules.match.api.model.tournament

import com.google.gson.annotations.SerializedName
import ru.pelrorex.modules.core.ui.view.assist.Selector

/**
 * Answer of tournament_stat_season_disabled_months.json: the indices (0 = January) of the months
 * of a season that have no matches.
 */
class TournamentDisabledMonthResponse(
    @SerializedName("disabled_months") val disabledMonths: List<Int> = emptyList()
)

/**
 * Every month starts enabled; each listed index is disabled. Example: listOf(1, 3) over 12 names
 * disables indices 1 and 3. An index outside monthValues throws.
 */
fun List<Int>.buildTournamentMonths(
    monthValues: Array<String>
): Array<Selector.Item> {
    val tournamentMonths = Array(monthValues.size) { i ->
        Selector.Item(i.toLong(), monthValues[i])
    }
    if (isNotEmpty()) {
        forEach { monthId ->
            tournamentMonths[monthId].isEnabled = false
        }
    }
    return tournamentMonths
}
