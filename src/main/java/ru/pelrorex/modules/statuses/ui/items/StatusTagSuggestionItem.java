/*
 * Wraps one tag search result as a list item whose id is the tag id and whose view type is the
 * suggestion row layout, which StatusTagSuggestionHolder binds.
 */
package ru.pelrorex.modules.statuses.ui.items;

import ru.pelrorex.modules.core.api.model.TagSearchResult;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.statuses.R;

public class StatusTagSuggestionItem extends Item {

    private TagSearchResult tagSuggestion;

    public TagSearchResult getTagSuggestion() {
        return tagSuggestion;
    }

    public StatusTagSuggestionItem(TagSearchResult tagSuggestion) {
        // The tag id becomes the base Item's id; a null tagSuggestion throws a
        // NullPointerException here.
        super(tagSuggestion.getTagId());
        this.tagSuggestion = tagSuggestion;
    }

    @Override
    public int getViewType() {
        return R.layout.item_status_tag_suggestion;
    }
}
