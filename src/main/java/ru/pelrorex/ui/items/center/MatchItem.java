/*
 * A match row whose layout id is chosen by the caller at construction and whose id comes from the
 * wrapped match, so match must be non-null before getId is called.
 */
package ru.pelrorex.ui.items.center;

import ru.pelrorex.domain.model.Match;
import ru.pelrorex.ui.items.Item;

public class MatchItem extends Item {

    private final int viewType;
    private final Match match;
    /**
     * Starts false and is the only mutable state here, changed only through setAnimateStar.
     */
    private boolean animateStar;

    public MatchItem(int viewType, Match match) {
        this.viewType = viewType;
        this.match = match;
    }

    @Override public long getId() {
        return match.getId();
    }

    @Override public int getViewType() {
        return this.viewType;
    }

    public Match getMatch() {
        return match;
    }

    public boolean isAnimateStar() {
        return animateStar;
    }

    public void setAnimateStar(boolean animateStar) {
        this.animateStar = animateStar;
    }

    /**
     * Both decoration hooks return false, so this row asks for no decoration before or after it.
     */
    @Override public boolean shouldDrawDecorationBefore() {
        return false;
    }

    @Override public boolean shouldDrawDecorationAfter() {
        return false;
    }
}
