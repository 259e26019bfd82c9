/*
 * Table row data for one season of a career. The view type is fixed when the item is built, for
 * example one of the three layout ids declared here. The setters fill in the season name, flag,
 * team name and team tag id, which PlayerCareerSeasonViewHolder reads in bind.
 */
package ru.pelrorex.modules.match.legacy.ui.items.player;

import android.graphics.drawable.Drawable;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableItem;

public class PlayerCareerSeasonItem extends TableItem {
    public static final int VIEW_TYPE = R.layout.item_player_career;
    public static final int VIEW_TYPE_HOCKEY = R.layout.hockey_item_player_career;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_player_career_goalkeeper;

    private final int viewType;
    private String seasonName;
    private Drawable flag;
    private String teamName;
    /**
     * Stays 0 unless it is set, and the holder treats 0 as a team it can click. A row that should
     * not react to clicks needs a negative id.
     */
    private long teamTagId;

    public PlayerCareerSeasonItem(int viewType) {
        this.viewType = viewType;
    }

    public Drawable getFlag() {
        return flag;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getTeamName() {
        return teamName;
    }

    public long getTeamTagId() {
        return teamTagId;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public void setFlag(Drawable flag) {
        this.flag = flag;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamTagId(long teamTagId) {
        this.teamTagId = teamTagId;
    }
}
