package ru.pelrorex.modules.match.api.model.team

/**
 * Answer of iphone_match_poll_result_set.json: whether the vote on a chat event was counted.
 */
data class PollResult(
    val result: Boolean
)
