package ru.pelrorex.modules.feed.api.model.bandit

import com.google.gson.annotations.SerializedName

/** A batch of bandit events sent in one request. */
class BanditSendRequest(
    @SerializedName("events") val events: List<SendData>
)
