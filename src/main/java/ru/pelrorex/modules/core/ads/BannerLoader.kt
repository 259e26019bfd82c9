/*
 * Contract for ad banner loaders: set up with an ad unit, show, release.
 */
package ru.pelrorex.modules.core.ads

import android.content.Context
import android.widget.LinearLayout

interface BannerLoader {

    fun init(context: Context, adUnitId: String)

    fun destroy()

    fun displayBanner(bannerView: LinearLayout)
}
