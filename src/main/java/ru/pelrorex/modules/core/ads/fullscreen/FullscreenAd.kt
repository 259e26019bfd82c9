package ru.pelrorex.modules.core.ads.fullscreen

import android.app.Activity
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

/**
 * Fullscreen Ad that does not require View for it's display.
 * */
interface FullscreenAd {

    /**
     * Which network is used when requesting the ad.
     * */
    val adNetwork: AdNetwork

    /**
     * Show the Ad.
     * */
    fun show(activity: Activity)

    /**
     * Set Ad dismiss listener
     * */
    fun setDismissCallback(callback: (() -> Unit)?)
}
