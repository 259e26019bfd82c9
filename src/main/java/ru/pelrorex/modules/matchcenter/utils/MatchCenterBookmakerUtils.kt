/*
 * Picks the text and background colors for odds from a bookmaker promo, and falls back to app
 * color resources when there is no promo.
 */
package ru.pelrorex.modules.matchcenter.utils

import android.content.Context
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McBookmakerPromo

object MatchCenterBookmakerUtils {
    /**
     * When a promo is present, its colors are returned as they are and context is not used.
     */
    fun getCoefTextColor(context: Context, promo: McBookmakerPromo?): Int {
        return if (promo == null) {
            ContextCompat.getColor(context, R.color.text_black)
        } else {
            promo.primaryColor
        }
    }

    fun getCoefBgColor(context: Context, promo: McBookmakerPromo?): Int {
        return if (promo == null) {
            ContextCompat.getColor(context, R.color.match_center_xg_bg)
        } else {
            promo.secondaryColor
        }
    }
}
