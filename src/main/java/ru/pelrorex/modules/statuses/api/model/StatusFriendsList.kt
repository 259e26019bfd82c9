package ru.pelrorex.modules.statuses.api.model

/**
 * The ids of the users the signed-in user has added as friends.
 */
class StatusFriendsList(
    val ids: LongArray
)
