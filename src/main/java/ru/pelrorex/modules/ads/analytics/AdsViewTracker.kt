/*
 * Sends view analytics at most once per ad item. track ignores non-ad items and
 * UniteAdRequestItem, logs a View event labelled with the item's type when it has one, lets the
 * item send its own view events, then remembers it.
 */
package ru.pelrorex.modules.ads.analytics

import java.util.Collections
import java.util.WeakHashMap

import javax.inject.Inject

import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item

public class AdsViewTracker @Inject constructor(private val analytics: Analytics) {

    /**
     * Weak keys let remembered items be collected once nothing else holds them, and equal items
     * count as already tracked.
     */
    private val trackedItems: MutableSet<AdItem> = Collections.newSetFromMap(WeakHashMap())

    public fun track(item: Item, link: AppLink?, block: Map<String, Any?>? = null) {
        if (item is AdItem
            && !trackedItems.contains(item)
            && item !is UniteAdRequestItem
        ) {
            item.type?.let {
                analytics.track(AdsEvents.View(it), link, block)
            }
            item.trackView(analytics, link, block)
            trackedItems += item
        }
    }

    public companion object

}
