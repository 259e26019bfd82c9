package ru.pelrorex.modules.core.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * Answer to adding or removing a friend: whether it worked and whether the user is a friend now.
 */
class FriendsApiResponse(
    @SerializedName("result") val result: Boolean = false,
    @SerializedName("is_friend") val isFriend: Boolean = false
)
