/*
 * Adaptive banner settings passed to BannerAdFetcher.loadBanner; width and padding default to
 * MATCH_PARENT.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.view.ViewGroup.LayoutParams.MATCH_PARENT

class AdaptiveData(
    val type: AdaptiveBannerType,
    val width: Int = MATCH_PARENT,
    val padding: Int = MATCH_PARENT
)
