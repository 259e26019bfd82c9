package ru.pelrorex.modules.match.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the Winline document block. It holds paired link, title and image strings for the
 * odds entry and the x5 button, plus two more strings. Every field is nullable and stays null when
 * its JSON key is missing.
 */
class WinlineDocumentData {

    @SerializedName("link_odds")
    val linkOdds: String? = null

    @SerializedName("link_x5_button")
    val linkX5Button: String? = null

    @SerializedName("title_odds")
    val titleOdds: String? = null

    @SerializedName("title_x5_button")
    val titleX5Button: String? = null

    @SerializedName("image_odds")
    val imageOdds: String? = null

    @SerializedName("image_x5_button")
    val imageX5Button: String? = null

    @SerializedName("image_odds_svg")
    private val imageOddsSvg: String? = null

    @SerializedName("watch_and_bet")
    val watchAndBet: String? = null

    @SerializedName("matches")
    val matches: String? = null
}
