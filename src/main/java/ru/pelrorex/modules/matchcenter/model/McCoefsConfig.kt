/*
 * Holds odds and promo flags and derives whether promos show and whether odds must load.
 */
package ru.pelrorex.modules.matchcenter.model

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget

data class McCoefsConfig(
    val coefsEnabled: Boolean,
    val matchOfDayPromo: Boolean,
    val matchesWithPromo: Int,
    val target: BookmakerCoefsTarget
) {

    /**
     * With matchOfDayPromo false and matchesWithPromo 2, the result is true. A count of zero adds
     * nothing.
     */
    val promoEnabled get() = matchOfDayPromo || matchesWithPromo > 0
    val coefsRequired get() = coefsEnabled || promoEnabled

}
