/*
 * A list item holding a list of SuggestionTag values, empty by default, whose view type is the
 * suggestions layout resource id.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.R

class SuggestionsItem(
        val suggestions: List<SuggestionTag> = emptyList()
) : Item() {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_search_suggestions
    }

    override val viewType: Int get() = VIEW_TYPE
}
