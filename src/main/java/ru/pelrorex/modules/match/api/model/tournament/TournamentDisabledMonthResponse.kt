package ru.pelrorex.modules.match.api.model.tournament

import ru.pelrorex.modules.core.ui.view.assist.Selector

/**
 * Every month starts enabled; each listed index is disabled. Example: listOf(1, 3) over 12 names
 * disables indices 1 and 3. An index outside monthValues throws.
 */
fun List<Int>.buildTournamentMonths(
    monthValues: Array<String>
): Array<Selector.Item> {
    val tournamentMonths = Array(monthValues.size) { i ->
        Selector.Item(i, monthValues[i])
    }
    if (isNotEmpty()) {
        forEach { monthId ->
            tournamentMonths[monthId].isEnabled = false
        }
    }
    return tournamentMonths
}
