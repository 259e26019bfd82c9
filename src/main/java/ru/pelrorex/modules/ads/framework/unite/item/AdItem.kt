package ru.pelrorex.modules.ads.framework.unite.item

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item

/**
 * Base of every list item that shows an ad. AdsViewTracker sends the generic view event with [type]
 * (when the item has one) and then lets the item track its own view through [trackView].
 */
abstract class AdItem : Item() {

    open val type: String?
        get() = null

    open fun trackView(analytics: Analytics, appLink: AppLink?, additional: Map<String, Any?>? = null) {}
}
