/*
 * Captures what the WhoWin row shows from two sources, both read once at construction. Team names,
 * logos and the promo link come from the API data. Button colors and the promo text come from the
 * custom native ad.
 */
package ru.pelrorex.modules.feed.ads.whowin.adapter

import android.graphics.Color
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.UniteCustomNativeItem
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.ads.whowin.data.WhoWinApiData

class WhoWinAdFullItem(
        ad: CustomNativeAd,
        apiData: WhoWinApiData,
) : UniteCustomNativeItem(ad), DiffItem<WhoWinAdFullItem> {

    val firstTeamName: String = apiData.firstTeamName
    val secondTeamName: String = apiData.secondTeamName
    val firstTeamLogo: String = apiData.firstTeamLogo
    val secondTeamLogo: String = apiData.secondTeamLogo
    val promoUrl: String = apiData.url

    /**
     * Color.parseColor throws IllegalArgumentException for a missing or unknown color string,
     * which makes the whole construction fail.
     */
    val btnTextColor: Int = Color.parseColor(ad.getText("btnTextColor").toString())
    val btnColor: Int = Color.parseColor(ad.getText("btnColor").toString())
    val textPromo: CharSequence = ad.getText("textPromo") ?: ""

    /**
     * Any two items of this type count as the same entry, so a new one replaces the old in place.
     * Only the content check below decides whether the row is rebound.
     */
    override fun areItemsTheSame(newItem: WhoWinAdFullItem) = true

    override fun areContentsTheSame(newItem: WhoWinAdFullItem): Boolean {
        if (this === newItem) return true
        if (firstTeamName != newItem.firstTeamName) return false
        if (secondTeamName != newItem.secondTeamName) return false
        if (firstTeamLogo != newItem.firstTeamLogo) return false
        if (secondTeamLogo != newItem.secondTeamLogo) return false
        if (promoUrl != newItem.promoUrl) return false
        if (btnTextColor != newItem.btnTextColor) return false
        if (btnColor != newItem.btnColor) return false
        if (textPromo != newItem.textPromo) return false

        return true
    }
}
