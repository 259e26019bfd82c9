/*
 * Mutable table row for one season of a player's career. The caller picks a view type at
 * construction, usually one of the three constants here, then fills in the season name, flag, team
 * name and team tag id through setters.
 */
package ru.pelrorex.modules.match.ui.items.player;

import android.graphics.drawable.Drawable;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableItem;

public class PlayerCareerSeasonItem extends TableItem {
    public static final int VIEW_TYPE = R.layout.item_player_career;
    public static final int VIEW_TYPE_HOCKEY = R.layout.hockey_item_player_career;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_player_career_goalkeeper;

    /**
     * Any int is accepted here; it is not checked against the constants above. getViewType returns
     * it unchanged, so the row's view type cannot change later.
     */
    private final int viewType;
    private String seasonName;
    private Drawable flag;
    private String teamName;
    /**
     * Stays 0 until setTeamTagId is called.
     */
    private long teamTagId;

    public PlayerCareerSeasonItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public Drawable getFlag() {
        return flag;
    }

    public void setFlag(Drawable flag) {
        this.flag = flag;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamTagId(long teamTagId) {
        this.teamTagId = teamTagId;
    }

    public long getTeamTagId() {
        return teamTagId;
    }
}
