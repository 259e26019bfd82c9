/*
 * Gson shape of one league entry in the fantasy list. The JSON key link is read into path.
 */
package ru.pelrorex.modules.fantasy.runners.data.model

import com.google.gson.annotations.SerializedName

class FantasyLeagueDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("link")
    val path: String,
    @SerializedName("flag_id")
    val flagId: Int
)
