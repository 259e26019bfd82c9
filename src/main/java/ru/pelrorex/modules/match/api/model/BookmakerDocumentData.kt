/*
 * Holds display strings parsed by Gson from JSON keys named in each @SerializedName, where some
 * keys also have a regional variant with a _BY or _kz suffix. Winline and Fonbet values are
 * private and are read through getters that take a GeoCountry and return either the regional field
 * or the base field. Olimp values are public, have one key each and no country choice. Every field
 * is nullable and defaults to null, so any key missing from the JSON reads as null, and nothing
 * changes the fields after parsing.
 */
package ru.pelrorex.modules.match.api.model

import com.google.gson.annotations.SerializedName

import ru.pelrorex.modules.core.repositories.model.GeoCountry

class BookmakerDocumentData {

    /**
     * Base value returned for every country other than BY; the _BY key below is parsed as a
     * separate field and is never merged into this one.
     */
    @SerializedName("bonus_button_winline")
    private val bonusButtonWinline: String? = null

    @SerializedName("bonus_button_winline_BY")
    private val bonusButtonWinlineBy: String? = null

    @SerializedName("bonus_image_winline")
    private val bonusImageWinline: String? = null

    @SerializedName("bonus_image_winline_BY")
    private val bonusImageWinlineBy: String? = null

    @SerializedName("broadcast_button_winline")
    private val broadcastButtonWinline: String? = null

    @SerializedName("broadcast_button_winline_BY")
    private val broadcastButtonWinlineBy: String? = null

    /**
     * Olimp fields are public with a single key each, so callers read them directly and the result
     * does not depend on country.
     */
    @SerializedName("popup_button_colour_olimp")
    val popupButtonColorOlimp: String? = null

    @SerializedName("popup_button_fonbet")
    private val popupButtonFonbet: String? = null

    @SerializedName("popup_button_fonbet_kz")
    private val popupButtonFonbetKz: String? = null

    @SerializedName("popup_button_olimp")
    val popupButtonOlimp: String? = null

    @SerializedName("popup_button_winline")
    private val popupButtonWinline: String? = null

    @SerializedName("popup_button_winline_BY")
    private val popupButtonWinlineBy: String? = null

    @SerializedName("popup_image_fonbet_2x")
    private val popupImageFonbet2x: String? = null

    @SerializedName("popup_image_fonbet_2x_kz")
    private val popupImageFonbet2xKz: String? = null

    @SerializedName("popup_image_fonbet_3x")
    private val popupImageFonbet3x: String? = null

    @SerializedName("popup_image_fonbet_3x_kz")
    private val popupImageFonbet3xKz: String? = null

    @SerializedName("popup_image_olimp_2x")
    private val popupImageOlimp2x: String? = null

    @SerializedName("popup_image_olimp_3x")
    val popupImageOlimp3x: String? = null

    @SerializedName("popup_image_winline_2x")
    private val popupImageWinline2x: String? = null

    @SerializedName("popup_image_winline_2x_BY")
    private val popupImageWinline2xBy: String? = null

    @SerializedName("popup_image_winline_3x")
    private val popupImageWinline3x: String? = null

    @SerializedName("popup_image_winline_3x_BY")
    private val popupImageWinline3xBy: String? = null

    @SerializedName("popup_link_olimp")
    val popupLinkOlimp: String? = null

    @SerializedName("popup_logo_olimp")
    val popupLogoOlimp: String? = null

    @SerializedName("popup_text_fonbet")
    private val popupTextFonbet: String? = null

    @SerializedName("popup_text_fonbet_kz")
    private val popupTextFonbetKz: String? = null

    @SerializedName("popup_text_olimp")
    val popupTextOlimp: String? = null

    @SerializedName("popup_text_winline")
    private val popupTextWinline: String? = null

    @SerializedName("popup_text_winline_BY")
    private val popupTextWinlineBy: String? = null

    @SerializedName("popup_title_fonbet")
    private val popupTitleFonbet: String? = null

    @SerializedName("popup_title_fonbet_kz")
    private val popupTitleFonbetKz: String? = null

    @SerializedName("popup_title_olimp")
    val popupTitleOlimp: String? = null

    @SerializedName("popup_title_winline")
    private val popupTitleWinline: String? = null

    @SerializedName("popup_title_winline_BY")
    private val popupTitleWinlineBy: String? = null

    /**
     * Fonbet bonus and broadcast buttons follow the same base-plus-regional pattern as Winline,
     * but the regional key ends in _kz instead of _BY.
     */
    @SerializedName("bonus_button_fonbet")
    private val bonusButtonFonbet: String? = null

    @SerializedName("bonus_button_fonbet_kz")
    private val bonusButtonFonbetKz: String? = null

    @SerializedName("broadcast_button_fonbet")
    private val broadcastButtonFonbet: String? = null

    @SerializedName("broadcast_button_fonbet_kz")
    private val broadcastButtonFonbetKz: String? = null

    /**
     * Returns the BY field only when country is BY and the base field for any other value, KZ
     * included. There is no fallback between the two: if the JSON has bonus_button_winline but
     * lacks bonus_button_winline_BY, a BY caller gets null while every other country gets the base
     * string.
     */
    fun getBonusButtonWinline(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> bonusButtonWinlineBy
            else -> bonusButtonWinline
        }
    }

    fun getBonusImageWinline(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> bonusImageWinlineBy
            else -> bonusImageWinline
        }
    }

    fun getBroadcastButtonWinline(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> broadcastButtonWinlineBy
            else -> broadcastButtonWinline
        }
    }

    /**
     * Uses the same BY-or-base rule, but the title, text and button getters choose independently,
     * so a BY caller can get a regional title alongside null text when only some _BY keys were
     * sent.
     */
    fun getPopupTitleWinline(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> popupTitleWinlineBy
            else -> popupTitleWinline
        }
    }

    fun getPopupTextWinline(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> popupTextWinlineBy
            else -> popupTextWinline
        }
    }

    fun getPopupButtonWinline(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> popupButtonWinlineBy
            else -> popupButtonWinline
        }
    }

    /**
     * Of the Winline images, only the 3x one has a country-aware getter; it returns the _BY field
     * for BY and the base field otherwise.
     */
    fun getPopupImageWinline3x(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.BY -> popupImageWinline3xBy
            else -> popupImageWinline3x
        }
    }

    /**
     * Fonbet getters switch on KZ rather than BY: KZ reads the _kz field, while BY and every other
     * country read the base field. As with Winline, a missing _kz key yields null for KZ instead
     * of the base value.
     */
    fun getBonusButtonFonbet(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.KZ -> bonusButtonFonbetKz
            else -> bonusButtonFonbet
        }
    }

    fun getBroadcastButtonFonbet(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.KZ -> broadcastButtonFonbetKz
            else -> broadcastButtonFonbet
        }
    }

    fun getPopupTitleFonbet(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.KZ -> popupTitleFonbetKz
            else -> popupTitleFonbet
        }
    }

    fun getPopupTextFonbet(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.KZ -> popupTextFonbetKz
            else -> popupTextFonbet
        }
    }

    fun getPopupButtonFonbet(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.KZ -> popupButtonFonbetKz
            else -> popupButtonFonbet
        }
    }

    /**
     * Returns popup_image_fonbet_3x_kz for KZ and popup_image_fonbet_3x for every other country.
     */
    fun getPopupImageFonbet3x(country: GeoCountry): String? {
        return when (country) {
            GeoCountry.KZ -> popupImageFonbet3xKz
            else -> popupImageFonbet3x
        }
    }
}
