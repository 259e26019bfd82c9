/*
 * Event asking to load more feed content with the given parameters.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.feed.cache.params.FeedParams

internal class LoadMore(val params: FeedParams) : UIEvent
