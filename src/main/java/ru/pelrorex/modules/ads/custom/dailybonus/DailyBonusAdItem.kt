/*
 * Reads a custom native ad's assets by key into the values the daily-bonus row shows. Missing
 * title, text and url become empty strings. The logo may arrive as a drawable, as text holding a
 * URL, or not at all.
 */
package ru.pelrorex.modules.ads.custom.dailybonus

import android.content.res.ColorStateList
import android.graphics.Color

import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.UniteCustomNativeItem

class DailyBonusAdItem(ad: CustomNativeAd, val showDivider: Boolean) : UniteCustomNativeItem(ad) {

    val logo = ad.getDrawable("Logo")
    val logoUrl = ad.getText("Logo")?.toString()
    val title: CharSequence = ad.getText("Headline") ?: ""
    val text: CharSequence = ad.getText("Text") ?: ""
    val url: String = ad.getText("Url")?.toString() ?: ""

    // Falls back to black when the colour is missing or cannot be parsed
    val btnTintList by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy value is computed without locking, so its first read must happen on one thread;
        // the view holder reads it during bind.
        val color = runCatching {
            ad.getText("BtnColour")?.let { Color.parseColor(it.toString()) }
        }.getOrNull()
        ColorStateList.valueOf(color ?: Color.BLACK)
    }
}
