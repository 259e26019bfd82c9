/*
 * A lineup player entry for the match screen that builds on PlayerItemBase. The caller picks the
 * layout at construction, normally from the football, hockey goalkeeper, hockey player or
 * basketball constants. A mutable odd flag lets the list mark alternating rows.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;

public class MatchLineUpPlayerItem extends PlayerItemBase {
    public static final int VIEW_TYPE_FOOTBALL = R.layout.football_item_match_lineup_player;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_match_lineup_goalkeeper;
    public static final int VIEW_TYPE_HOCKEY_PLAYER = R.layout.hockey_item_match_lineup_player;
    public static final int VIEW_TYPE_BASKETBALL_PLAYER = R.layout.basketball_item_match_lineup_player;

    /**
     * Returned by getViewType as given; nothing here checks that it is one of the constants above.
     */
    private final int viewType;
    /**
     * False until setOdd is called; the list sets it per row, for example true for the second,
     * fourth and later rows.
     */
    private boolean odd;

    public MatchLineUpPlayerItem(int viewType) {
        this.viewType = viewType;
    }

    public boolean isOdd() {
        return odd;
    }

    public void setOdd(boolean odd) {
        this.odd = odd;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
