package ru.pelrorex.modules.match.api.model.match

import com.google.gson.annotations.SerializedName

/**
 * A team of a match in top_date_match.json.
 */
data class CommandApiModel(
        @SerializedName("id")
        val id: Long,

        @SerializedName("tag_id")
        val tagId: Long,

        @SerializedName("name")
        val name: String?,

        @SerializedName("logo")
        val logo: String?,

        @SerializedName("score")
        val score: Int,

        @SerializedName("penalty_win")
        val penaltyWin: Boolean
)
