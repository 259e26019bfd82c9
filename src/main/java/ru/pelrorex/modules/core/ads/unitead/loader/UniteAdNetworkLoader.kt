/*
 * Common contract for per-network ad loaders: a Factory builds a loader from a context,
 * RequestData and three result callbacks, then the caller calls load() and finally onDestroy().
 */
package ru.pelrorex.modules.core.ads.unitead.loader

import android.content.Context

import ru.pelrorex.modules.core.ads.banner.BannerAd
import ru.pelrorex.modules.core.ads.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem

interface UniteAdNetworkLoader {

    /**
     * Bundles the request item with targeting and an optional content URL; the AdFox loader does
     * not read contentUrl.
     */
    class RequestData(
            val requestItem: UniteAdRequestItem,
            val specialTargeting: SpecialTargeting,
            val contentUrl: String?
    )

    interface Factory {

        fun create(
                context: Context,
                requestData: RequestData,
                onBannerLoaded: (BannerAd) -> Unit,
                onAdLoaded: (UniteAdItem) -> Unit,
                onAdFailedToLoad: () -> Unit
        ): UniteAdNetworkLoader
    }

    /**
     * @return false - если загрузку невозможно запустить ([onAdFailedToLoad] не будет вызван)
     */
    fun load(): Boolean

    fun onDestroy()
}
