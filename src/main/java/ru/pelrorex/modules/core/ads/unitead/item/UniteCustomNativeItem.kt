/*
 * A list item around a loaded custom-format ad that forwards destroy, impression recording and
 * asset clicks straight to that ad; it is open, so it can be subclassed.
 */
package ru.pelrorex.modules.core.ads.unitead.item

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import ru.pelrorex.modules.core.ui.items.Item

open class UniteCustomNativeItem(
        val ad: NativeCustomFormatAd
) : Item(), UniteAdItem {

    override fun destroy() = ad.destroy()

    fun recordImpression() = ad.recordImpression()

    fun recordClick(assetName: String) = ad.performClick(assetName)

}
