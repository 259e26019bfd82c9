/*
 * Sends banner analytics events. The view event goes out at most once per tracker instance, for
 * the first WorldCupBannerItem passed in, while a click event goes out on every call.
 */
package ru.pelrorex.modules.worldcup.analytics

import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.worldcup.ui.items.WorldCupBannerItem

class WorldCupBannerTracker @Inject constructor(private val analytics: Analytics) {

    /**
     * Never reset, so sending another view event needs a new tracker instance.
     */
    private var bannerTracked = false

    fun trackView(item: Item, appLink: AppLink) {
        if (!bannerTracked && item is WorldCupBannerItem) {
            analytics.track(WorldCupEvents.ViewBanner(), appLink)
            bannerTracked = true
        }
    }

    fun trackClick(appLink: AppLink) {
        analytics.track(WorldCupEvents.ClickBanner(), appLink)
    }
}
