/*
 * Enumerates five fixed target constants; declares no fields, methods or JSON names.
 */
package ru.pelrorex.modules.core.api.model.bookmakers

enum class BookmakerCoefsTarget {

    DEFAULT,
    MATCH,
    MATCH_BOOKMAKER_PROMO,
    TOURNAMENT_FEED,
    TOURNAMENT_CALENDAR,
}
