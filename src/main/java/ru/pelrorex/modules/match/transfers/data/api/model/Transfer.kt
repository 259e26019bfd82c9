package ru.pelrorex.modules.match.transfers.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * One transfer of a player between two teams (transfers.json): when, what kind (TransferType id)
 * and for how much (millions of euros; 0 when not known).
 */
class Transfer {

    @SerializedName("player_tag")
    val playerTag: Long = 0

    @SerializedName("player_name")
    val playerName: String = ""

    @SerializedName("player_logo")
    val playerLogo: String? = null

    @SerializedName("amplua")
    val amplua: String? = null

    @SerializedName("transfer_time")
    val transferTime: TransfersResponse.Time = TransfersResponse.Time()

    @SerializedName("type")
    val type: Int = 0

    @SerializedName("cost")
    val cost: Float = 0f

    @SerializedName("team_tag_from")
    val teamTagFrom: Long = 0

    @SerializedName("team_from_name")
    val teamFromName: String? = null

    @SerializedName("team_tag_from_flag")
    val teamTagFromFlag: TransfersResponse.TeamCountryFlag? = null

    @SerializedName("team_tag_to")
    val teamTagTo: Long = 0

    @SerializedName("team_to_name")
    val teamToName: String? = null

    @SerializedName("team_tag_to_flag")
    val teamTagToFlag: TransfersResponse.TeamCountryFlag? = null
}
