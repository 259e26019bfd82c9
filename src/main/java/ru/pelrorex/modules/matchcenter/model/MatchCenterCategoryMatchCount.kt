package ru.pelrorex.modules.matchcenter.model

/**
 * Number of matches and live matches of a category for a day.
 */
data class MatchCenterCategoryMatchCount(
    val categoryId: Long,
    val matchCount: Int,
    val liveMatchCount: Int,
)
