/*
 * Adapts a Google custom-format native ad to the framework's CustomNativeAd, storing the template
 * and unit as given and forwarding asset lookups, impression and click recording, and destruction
 * to the wrapped ad.
 */
package ru.pelrorex.modules.ads.google.customnative

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit

class GoogleCustomNativeAd(
        override val template: CustomNativeAdTemplate,
        override val adUnit: AdUnit,
        private val ad: NativeCustomFormatAd
) : CustomNativeAd {

    override val adNetwork = AdNetwork.GOOGLE

    override fun getText(key: String): CharSequence = ad.getText(key)

    /**
     * Null when the ad holds no image for this key.
     */
    override fun getDrawable(key: String): Drawable? = ad.getImage(key)?.drawable

    override fun recordImpression() = ad.recordImpression()

    /**
     * Reports a click on the named asset through the SDK's performClick.
     */
    override fun recordClick(assetName: String) = ad.performClick(assetName)

    override fun destroy() = ad.destroy()
}
