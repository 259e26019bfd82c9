package ru.pelrorex.modules.core.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * Ids of the users a user is friends with (follows); empty when the answer has none.
 */
class FriendsIds(
    @SerializedName("ids") val ids: List<Long> = emptyList()
)
