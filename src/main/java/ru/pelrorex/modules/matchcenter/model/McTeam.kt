/*
 * Holds one team's identity, logo and favorite flag, plus mutable score, penalty score and
 * red-card counts.
 */
package ru.pelrorex.modules.matchcenter.model

data class McTeam(
    val id: String?,
    private val sportsTagId: Long,
    val name: String?,
    val logo: String?,
    val isAggregateWinner: Boolean,
    var score: Int,
    var penaltyScore: Int,
    var redCards: Int,
    val isFavorite: Boolean,
)
