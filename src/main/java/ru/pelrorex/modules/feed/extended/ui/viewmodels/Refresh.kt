/*
 * Event asking to refresh the feed using the given parameters.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.feed.cache.params.FeedParams

internal class Refresh(val params: FeedParams) : UIEvent
