/*
 * UI state that holds the items to display; the list reference is fixed at construction.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.UIState

/**
 * Показать список новостей.
 */
class Showing : UIState {
    val items: List<Item>

    constructor(items: List<Item>) {
        this.items = items
    }
}
