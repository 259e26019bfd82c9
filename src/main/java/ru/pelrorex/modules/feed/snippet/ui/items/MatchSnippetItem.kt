package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

/**
 * An item of a match snippet; all the items of one snippet carry its match id.
 */
abstract class MatchSnippetItem<T : MatchSnippetItem<T>>(val matchId: Long) : Item(), DiffItem<T>
