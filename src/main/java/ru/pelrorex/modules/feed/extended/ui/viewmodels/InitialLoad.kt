/*
 * Event requesting the first feed load with the given parameters.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.feed.cache.params.FeedParams

internal class InitialLoad(val params: FeedParams) : UIEvent
