/*
 * Sends at most one ad view event per distinct AdItem, compared by equals. It remembers sent items
 * in a weak set, so the set never keeps an item alive. Non-ad items are ignored.
 */
package ru.pelrorex.modules.core.analytics

import java.util.Collections
import java.util.WeakHashMap

import javax.inject.Inject

import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.core.ui.items.Item

class AdsViewTracker @Inject constructor(private val snowplow: SnowplowAnalytics) {

    // Weakly held, so tracked items can still be garbage-collected
    private val trackedItems = Collections.newSetFromMap(WeakHashMap<AdItem, Boolean>())

    fun track(item: Item, screenName: String?) {
        if (item is AdItem && item !in trackedItems) {
            // A null type returns before the item is recorded, so a later call is still tracked
            // once the item has a type.
            snowplow.track(AdsEvents.View(item.type ?: return), screenName)
            trackedItems.add(item)
        }
    }

    companion object
}
