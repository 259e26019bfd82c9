/*
 * Search result row for one tag. The tag's type fixes the view type once in the constructor, while
 * the caller sets the star animation flag and the flag id afterwards.
 */
package ru.pelrorex.modules.match.ui.items.search;

import ru.pelrorex.modules.core.entities.search.TagInfo;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class TagSearchItem extends Item {
    public static final int VIEW_TYPE_TOURNAMENTS = R.layout.item_search_tag_tournament;
    public static final int VIEW_TYPE_OTHERS = R.layout.item_search_tag;
    private int viewType;
    private TagInfo tagInfo;
    private boolean animateStar;
    /**
     * Stays 0 until setFlagId is called.
     */
    private int flagId;

    /**
     * tagInfo must be non-null because its type is read here. TOURNAMENT tags get
     * VIEW_TYPE_TOURNAMENTS; every other type falls to VIEW_TYPE_OTHERS.
     */
    public TagSearchItem(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
        switch (tagInfo.getTagType()) {
            case TOURNAMENT:
                viewType = VIEW_TYPE_TOURNAMENTS;
                break;
            default:
                viewType = VIEW_TYPE_OTHERS;
                break;
        }
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public boolean animateStar() {
        return animateStar;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public void setAnimateStar(boolean animateStar) {
        this.animateStar = animateStar;
    }
}
