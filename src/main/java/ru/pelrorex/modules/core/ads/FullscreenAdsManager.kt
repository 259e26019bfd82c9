/*
 * Contract for starting fullscreen ads from a given component activity.
 */
package ru.pelrorex.modules.core.ads

import androidx.activity.ComponentActivity

interface FullscreenAdsManager {

    fun launch(activity: ComponentActivity)
}
