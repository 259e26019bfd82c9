/*
 * UI event that carries a list of already built items to the view model's event handling.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent

class ContentLoaded : UIEvent {
    val items: List<Item>

    constructor(items: List<Item>) {
        this.items = items
    }
}
