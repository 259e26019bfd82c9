package ru.pelrorex.modules.feed.api.model.poll

import com.google.gson.annotations.SerializedName

/**
 * One answer of a poll: its votes and share in percent, the tag it stands for (if any), the
 * bookmaker's text and coefficient for it, and whether the user chose it.
 */
data class PollVariant(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("votes") val votes: Int = 0,
    @SerializedName("votesPercent") val votesPercent: Int = 0,
    @SerializedName("tag") val tag: Tag? = null,
    @SerializedName("bookmakerText") val bookmakerText: String? = null,
    @SerializedName("bookmakerCoef") val bookmakerCoef: String? = null,
    @SerializedName("selected") var selected: Boolean = false
)
