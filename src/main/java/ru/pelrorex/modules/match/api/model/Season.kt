package ru.pelrorex.modules.match.api.model

import ru.pelrorex.modules.match.legacy.api.SimpleTournament

/**
 * Gson fills tournaments by reflection, so emptyList() is only the starting value, and a null in
 * the JSON can overwrite it.
 */
open class Season : BaseSeason() {
    /**
    Список турниров, доступных для этого сезона
     */
    val tournaments: List<SimpleTournament> = emptyList()
}
