/*
 * Reports each item that the endless list emits through shownItems to a teaser view tracker,
 * waiting until the lifecycle is resumed. The collection is launched in the delegate's
 * lifecycleScope, which must be non-null when this is called.
 */
package ru.pelrorex.modules.feed.util

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.delegates.EndlessListDelegate
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.utils.extensions.doWhenResumed

fun EndlessListDelegate<Item>.trackTeaserViews(tracker: TeaserViewTracker, link: AppLink?, lifecycle: Lifecycle) {
    shownItems.onEach { item ->
        lifecycle.doWhenResumed { tracker.track(item, link) }
    }.launchIn(lifecycleScope!!)
}
