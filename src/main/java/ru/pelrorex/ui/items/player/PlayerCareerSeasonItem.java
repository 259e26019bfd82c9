/*
 * A table row for one career season. The season name, flag drawable, team name and team tag id are
 * all set through setters after construction, while the view type is fixed by the constructor.
 * Until set, these values stay null or 0.
 */
package ru.pelrorex.ui.items.player;

import android.graphics.drawable.Drawable;

import ru.pelrorex.ui.items.TableItem;

public class PlayerCareerSeasonItem extends TableItem {

    private String seasonName;
    private Drawable flag;
    private String teamName;
    private final int viewType;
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
