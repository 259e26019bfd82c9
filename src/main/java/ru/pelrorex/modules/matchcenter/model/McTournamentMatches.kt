package ru.pelrorex.modules.matchcenter.model

/**
 * The matches of one tournament loaded for a day, with its match and live match counts.
 */
class McTournamentMatches(
    val matchCount: Int,
    val liveMatchCount: Int,
    val matches: List<McMatch>,
)
