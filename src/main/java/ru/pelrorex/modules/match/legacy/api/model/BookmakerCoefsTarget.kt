/*
 * Three fixed values naming targets for bookmaker coefficients: default, tournament feed,
 * tournament calendar.
 */
package ru.pelrorex.modules.match.legacy.api.model

enum class BookmakerCoefsTarget {
    DEFAULT, TOURNAMENT_FEED, TOURNAMENT_CALENDAR
}
