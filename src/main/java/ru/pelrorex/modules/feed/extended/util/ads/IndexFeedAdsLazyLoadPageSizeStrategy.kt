/*
 * Caps the index feed's ad lazy-load page size at five, so a default result of 8 becomes 5 while 3
 * stays 3.
 */
package ru.pelrorex.modules.feed.extended.util.ads

import kotlin.math.min
import ru.pelrorex.modules.ads.util.AdLazyLoadHelper
import ru.pelrorex.modules.core.ui.items.Item

object IndexFeedAdsLazyLoadPageSizeStrategy : AdLazyLoadHelper.PageSizeStrategy {
    override fun calculatePageSize(items: List<Item>, visibleRange: IntRange): Int {
        return min(5, AdLazyLoadHelper.DefaultPageSizeStrategy.calculatePageSize(items, visibleRange))
    }
}
