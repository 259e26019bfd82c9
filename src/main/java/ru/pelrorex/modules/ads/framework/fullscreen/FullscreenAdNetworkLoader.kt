/*
 * A per-network step that suspends until a full-screen ad for the given unit is loaded.
 */
package ru.pelrorex.modules.ads.framework.fullscreen

import android.app.Activity
import ru.pelrorex.modules.ads.framework.unite.AdUnit

interface FullscreenAdNetworkLoader {

    suspend fun load(activity: Activity, unit: AdUnit): FullscreenAd
}
