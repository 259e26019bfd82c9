package ru.pelrorex.modules.match.legacy.api.model

/**
 * Where a match of the day is shown; each place takes its own bookmaker links.
 */
enum class MatchOfDayTarget {
    MATCH_CENTER,
    STATISTICS,
    TOURNAMENT_FEED
}
