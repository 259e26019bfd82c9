/*
 * Event carrying the feed items once loading has finished successfully.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

internal class ContentLoaded(val items: List<Item>) : UIEvent
