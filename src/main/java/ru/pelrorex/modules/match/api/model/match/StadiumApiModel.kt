package ru.pelrorex.modules.match.api.model.match

import com.google.gson.annotations.SerializedName

/**
 * The stadium of a match in top_date_match.json.
 */
data class StadiumApiModel(
        @SerializedName("tag_id")
        val tagId: Long,

        @SerializedName("name")
        val name: String?,

        @SerializedName("name_latin")
        val nameLatin: String?
)
