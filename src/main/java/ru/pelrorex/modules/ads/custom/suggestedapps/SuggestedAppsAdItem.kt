/*
 * Wraps a native ad view as a list item that an ad-aware adapter can show. It reports an
 * impression through analytics when it is viewed, counts any two instances as the same item with
 * equal contents, and does nothing on destroy.
 */
package ru.pelrorex.modules.ads.custom.suggestedapps

import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView

import ru.pelrorex.modules.ads.analytics.SuggestedAppsEvents
import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.util.DiffItem

class SuggestedAppsAdItem(val view: AppnextDesignedNativeAdView): AdItem(), UniteAdItem, DiffItem<SuggestedAppsAdItem> {

    override fun trackView(analytics: Analytics, appLink: AppLink?, adLabels: Map<String, Any?>?) {
        // The caller's app link and ad labels are passed through unchanged with the impression
        // event.
        analytics.track(SuggestedAppsEvents.Impression(), appLink, adLabels)
    }

    override fun areItemsTheSame(other: SuggestedAppsAdItem): Boolean {
        // Every pair compares equal, so a diffing list never treats this item as replaced or
        // changed.
        return true
    }

    override fun areContentsTheSame(other: SuggestedAppsAdItem): Boolean {
        return true
    }

    override fun destroy() { }

    companion object {
        val VIEW_TYPE = R.id.suggested_apps_view_type
    }
}
