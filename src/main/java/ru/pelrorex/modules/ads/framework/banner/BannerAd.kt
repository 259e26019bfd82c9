/*
 * Common handle for a banner from any network. pause and resume default to doing nothing, while
 * destroy, view and the metadata must be implemented.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.view.View

import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit

interface BannerAd {
    fun pause() {
        // не обязательно
    }

    fun resume() {
        // не обязательно
    }

    fun destroy()
    val view: View?
    val adUnit: AdUnit
    val isBranding: Boolean
    val adNetwork: AdNetwork
}
