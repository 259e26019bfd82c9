package ru.pelrorex.modules.feed.api.model.bandit

import com.google.gson.annotations.SerializedName

/** One bandit event: the test, its arm and what happened ("pull" or "win"). */
class SendData(
    @SerializedName("bandit") val bandit: String,
    @SerializedName("arm") val arm: String,
    @SerializedName("action") val action: String
)
