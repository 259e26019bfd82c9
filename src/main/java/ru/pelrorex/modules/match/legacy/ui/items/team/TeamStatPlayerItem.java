/*
 * Player row for team statistics whose layout is chosen by the caller from four variants: football
 * or hockey, field player or goalkeeper. It also carries a mutable odd flag that is false until
 * set.
 */
package ru.pelrorex.modules.match.legacy.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;

public class TeamStatPlayerItem extends PlayerItemBase {
    public static final int VIEW_TYPE_FOOTBALL_PLAYER = R.layout.football_item_team_stat_player;
    public static final int VIEW_TYPE_FOOTBALL_GOALKEEPER = R.layout.football_item_team_stat_goalkeeper;
    public static final int VIEW_TYPE_HOCKEY_PLAYER = R.layout.hockey_item_team_stat_player;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_team_stat_goalkeeper;

    /**
     * Not checked against the constants above; whatever int is passed is returned unchanged as the
     * view type.
     */
    private final int viewType;
    private boolean odd;

    public TeamStatPlayerItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public boolean isOdd() {
        return odd;
    }

    public void setOdd(boolean odd) {
        this.odd = odd;
    }
}
