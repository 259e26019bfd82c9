package ru.pelrorex.modules.feed.api.model.poll

import com.google.gson.annotations.SerializedName

/** The tag (team, player) a poll answer stands for, with its picture. */
data class Tag(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("img") val img: String? = null
)
