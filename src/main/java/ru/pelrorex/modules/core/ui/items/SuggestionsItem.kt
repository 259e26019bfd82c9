/*
 * Wraps a list of suggestion tags, empty by default, as a list item whose view type comes from
 * SuggestionsAdapterDelegate.
 */
package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.ui.adapters.delegates.search.SuggestionsAdapterDelegate

class SuggestionsItem(val suggestions: List<SuggestionTag> = emptyList()) : Item() {
    override val viewType: Int
        get() = SuggestionsAdapterDelegate.VIEW_TYPE
}
