/*
 * Carries a ready-built list of UI items as one value.
 */
package ru.pelrorex.modules.feed.ui.items.matchsnippet

import ru.pelrorex.modules.core.ui.items.Item

class MatchSnippetItemsBundle {
    val items: List<Item>
    constructor(matchId: Long, items: List<Item>) {
        this.items = items
    }
}
