package ru.pelrorex.modules.statuses.api.model

/**
 * The answer to adding or removing a friend: success, or an error with its message.
 */
class StatusFriendsChangesResult(
    val error: Int = 0,
    val message: String? = null
) {
    val isSuccess: Boolean
        get() = error == 0
}
