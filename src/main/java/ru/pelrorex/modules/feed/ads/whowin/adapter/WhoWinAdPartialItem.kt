/*
 * Stands for a loaded ad that is still waiting for its API data. plus joins the two into a
 * WhoWinAdFullItem built on the same ad.
 */
package ru.pelrorex.modules.feed.ads.whowin.adapter

import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.UniteCustomNativeItem
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.ads.whowin.data.WhoWinApiData

class WhoWinAdPartialItem(ad: CustomNativeAd) : UniteCustomNativeItem(ad), DiffItem<WhoWinAdPartialItem> {

    operator fun plus(apiData: WhoWinApiData): WhoWinAdFullItem {
        return WhoWinAdFullItem(ad, apiData)
    }

    /**
     * Both checks always pass, so a list diff never rebinds one partial item for another.
     */
    override fun areItemsTheSame(newItem: WhoWinAdPartialItem) = true

    override fun areContentsTheSame(newItem: WhoWinAdPartialItem) = true
}
