/*
 * Presents an AdFox custom native ad as the framework's CustomNativeAd and reads text assets from
 * a map of keys to JSON values. It supplies no drawables, and its click, impression and destroy
 * calls do nothing.
 */
package ru.pelrorex.modules.ads.adfox.customnative

import android.graphics.drawable.Drawable

import com.google.gson.JsonElement

import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit

internal class AdFoxCustomNativeAd(
    override val template: CustomNativeAdTemplate,
    override val adUnit: AdUnit,
    private val data: Map<String, JsonElement>
) : CustomNativeAd {

    override val adNetwork = AdNetwork.ADFOX

    /**
     * A missing key or a JSON null gives null. A primitive gives its string form, so 5 becomes
     * "5". Objects and arrays give their JSON text.
     */
    override fun getText(key: String): CharSequence? {
        val jsonElement = data[key] ?: return null
        return if (jsonElement.isJsonNull) {
            null
        } else if (jsonElement.isJsonPrimitive) {
            jsonElement.asString
        } else {
            jsonElement.toString()
        }
    }

    override fun getDrawable(key: String): Drawable? {
        return null
    }

    override fun recordClick(assetName: String) {
        // ignored
    }

    override fun recordImpression() {
        // ignored
    }

    override fun destroy() {
        // ignored
    }
}
