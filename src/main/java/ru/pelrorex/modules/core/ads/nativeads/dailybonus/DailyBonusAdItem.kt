/*
 * Reads the assets of a custom-format native ad by name into plain properties for the view holder.
 * Missing text assets become empty strings, and the logo may be null.
 */
package ru.pelrorex.modules.core.ads.nativeads.dailybonus

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.toColorInt
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.core.ads.unitead.item.UniteCustomNativeItem

/**
 * showDivider comes from the caller rather than from the ad, because it depends on the row's
 * position in the list.
 */
class DailyBonusAdItem(ad: NativeCustomFormatAd, val showDivider: Boolean) :
    UniteCustomNativeItem(ad) {
    val logo: Drawable? = ad.getImage("Logo")?.drawable
    val title = ad.getText("Headline") ?: ""
    val text = ad.getText("Text") ?: ""
    val url = ad.getText("Url")?.toString() ?: ""

    // Falls back to black when the colour is missing or cannot be parsed
    val btnTintList by lazy(LazyThreadSafetyMode.NONE) {
        // toColorInt throws on a malformed string such as "blue-ish", and runCatching turns that
        // into null. LazyThreadSafetyMode.NONE assumes reads happen on a single thread, which here
        // is the bind on the UI thread.
        val btnTintColor = runCatching { ad.getText("BtnColour")?.toString()?.toColorInt() }.getOrNull() ?: Color.BLACK
        ColorStateList.valueOf(btnTintColor)
    }
}
