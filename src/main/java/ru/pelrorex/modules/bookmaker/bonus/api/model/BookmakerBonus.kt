package ru.pelrorex.modules.bookmaker.bonus.api.model

import com.google.gson.annotations.SerializedName

/**
 * One bonus offer as the bonuses endpoint sends it; the colour fields are optional brand colours.
 */
data class BookmakerBonus(
    @SerializedName("name") val name: String = "",
    @SerializedName("big_logo") val bigLogo: String = "",
    @SerializedName("betting_partner_id") val bettingPartnerId: Int = 0,
    @SerializedName("bonus") val bonus: String = "",
    @SerializedName("promo_code") val promoCode: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("description_short") val descriptionShort: String = "",
    @SerializedName("description_full") val descriptionFull: String = "",
    @SerializedName("priority") val priority: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("sports_rating") val sportsRating: String = "0",
    @SerializedName("recommendation") val recommendation: Boolean = false,
    @SerializedName("bg_color") val bgColor: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("button_bg_color") val buttonBgColor: String? = null,
    @SerializedName("button_text_color") val buttonTextColor: String? = null,
    @SerializedName("button_info_bg_color") val buttonInfoBgColor: String? = null,
    @SerializedName("button_info_text_color") val buttonInfoTextColor: String? = null,
    @SerializedName("star_fill_color") val starFillColor: String? = null,
    @SerializedName("star_blank_color") val starBlankColor: String? = null,
)

/**
 * The bonuses list with the link to the responsible betting principles shown under it.
 */
data class BookmakerBonusesResponse(
    @SerializedName("bonuses") val bonuses: List<BookmakerBonus> = emptyList(),
    @SerializedName("principles_url") val principlesUrl: String = "",
)
