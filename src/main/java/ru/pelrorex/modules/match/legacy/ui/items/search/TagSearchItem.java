/*
 * List item wrapping one SearchTagInfo, with its layout chosen from the tag type at construction.
 * It also carries two pieces of mutable bind state: a flag id used by tournament rows and a
 * one-shot request to animate the star, which the view holder reads and then clears.
 */
package ru.pelrorex.modules.match.legacy.ui.items.search;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.entities.search.SearchTagInfo;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class TagSearchItem extends Item {
    /**
     * View types are the layout resource ids themselves; tournaments get their own layout and
     * every other tag type shares one.
     */
    public static final int VIEW_TYPE_TOURNAMENTS = R.layout.item_search_tag_tournament;
    public static final int VIEW_TYPE_OTHERS = R.layout.item_search_tag;

    private SearchTagInfo searchTagInfo;
    private boolean animateStar;
    private int viewType;
    /**
     * Stays 0 until setFlagId is called.
     */
    private int flagId;

    public TagSearchItem(@NonNull SearchTagInfo searchTagInfo) {
        this.searchTagInfo = searchTagInfo;

        // The view type is fixed here from the tag type seen at construction and is never
        // recomputed.
        switch (searchTagInfo.getTagType()) {
            case TOURNAMENT:
                viewType = VIEW_TYPE_TOURNAMENTS;
                break;
            default:
                viewType = VIEW_TYPE_OTHERS;
        }
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public SearchTagInfo getSearchTagInfo() {
        return searchTagInfo;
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
