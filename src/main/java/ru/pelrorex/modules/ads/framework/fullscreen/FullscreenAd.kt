/*
 * Contract for a loaded full-screen ad: callers register impression, click and dismiss callbacks,
 * then show it over an activity with an optional link.
 */
package ru.pelrorex.modules.ads.framework.fullscreen

import android.app.Activity
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.applinks.core.AppLink

interface FullscreenAd {

    val adUnit: AdUnit

    val adNetwork: AdNetwork

    fun setImpressionCallback(callback: ((statId: String?) -> Unit)?)

    fun setClickCallback(callback: (() -> Unit)?)

    fun setDismissCallback(callback: (() -> Unit)?)

    fun show(activity: Activity, link: AppLink?)
}
