/*
 * One match entry in a games list that can be shown in one of three layouts: head, match or index
 * page. The layout is chosen by the caller. The list id comes from the match itself, and a mutable
 * flag tells the view whether to animate the star. Decoration is drawn after the item and never
 * before it.
 */
package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Match;

public class MatchItem extends Item {
    public static final int VIEW_TYPE_HEAD = R.layout.item_games_head;
    public static final int VIEW_TYPE_MATCH = R.layout.item_games_match;
    public static final int VIEW_TYPE_INDEX_PAGE_MATCH = R.layout.item_match_index_page;

    private final int viewType;
    private final Match match;

    private boolean animateStar;

    /**
     * Callers pass one of the three VIEW_TYPE constants; the value is stored as given without a
     * check.
     */
    public MatchItem(int viewType, Match match) {
        this.viewType = viewType;
        this.match = match;
    }

    @Override
    public long getId() {
        return match.getId();
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public Match getMatch() {
        return match;
    }

    /**
     * False until set; the list holder reads it to decide whether the star change is animated.
     */
    public boolean isAnimateStar() {
        return animateStar;
    }

    public void setAnimateStar(boolean animateStar) {
        this.animateStar = animateStar;
    }

    @Override
    public boolean shouldDrawDecorationBefore() {
        return false;
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return true;
    }
}
