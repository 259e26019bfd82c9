package ru.pelrorex.modules.feed.extended.ui.viewmodels

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.UIState

/**
 * State holding the list of feed items currently displayed.
 */
internal class Showing(val items: List<Item>) : UIState
