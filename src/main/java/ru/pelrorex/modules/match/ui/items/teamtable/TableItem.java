/*
 * Mutable row model for a standings table, shown as a tournament row, a team row or a
 * KHL/NHL-style row depending on the layout id passed at construction. Callers fill the fields
 * through setters after construction, and the view type is the only final value. Equality, hashing
 * and toString cover tag, colour, place, logo, name, the four game counts, points and view type,
 * but not the OtTotal counts or goal counts.
 */
package ru.pelrorex.modules.match.ui.items.teamtable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class TableItem extends Item {
    /**
     * Each constant is a layout resource id, returned as-is by getViewType so the adapter can pick
     * the layout from it.
     */
    public static final int VIEW_TYPE_TOURNAMENT = R.layout.item_table_tournament;
    public static final int VIEW_TYPE_TEAM = R.layout.item_table_team;
    public static final int VIEW_TYPE_TOURNAMENT_KHL_NHL = R.layout.item_match_tournament_team_khl_nhl;

    /**
     * Fixed at construction; nothing checks that it is one of the three constants above.
     */
    private final int viewType;

    /**
     * Defaults to 0 until setTagId is called, like every other numeric field here.
     */
    private int tagId;

    /**
     * Packed ARGB colour value rather than a resource id, per the ColorInt annotation; it stays 0
     * (fully transparent) until set.
     */
    @ColorInt
    private int color;
    private int place;
    private String teamLogo;
    private String teamName;
    private int gamesPlayed;
    private int gamesWon;
    private int gamesDraw;
    private int gamesLost;
    private int points;

    /**
     * The OtTotal counts are kept separately from gamesWon and gamesLost and play no part in
     * equals, hashCode or toString.
     */
    private int gamesWinsOtTotal;
    private int gamesLostOtTotal;

    /**
     * Goal counts likewise stay out of equality, hashing and toString.
     */
    private int goals;
    private int concededGoals;

    public TableItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public int getTagId() {
        return tagId;
    }

    public int getColor() {
        return color;
    }

    public int getPlace() {
        return place;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getGamesWon() {
        return gamesWon;
    }

    public int getGamesDraw() {
        return gamesDraw;
    }

    public int getGamesLost() {
        return gamesLost;
    }

    public int getPoints() {
        return points;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Accepts any int without checking; only the annotation on the field marks it as a colour.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public void setGamesWon(int gamesWon) {
        this.gamesWon = gamesWon;
    }

    public void setGamesDraw(int gamesDraw) {
        this.gamesDraw = gamesDraw;
    }

    public void setGamesLost(int gamesLost) {
        this.gamesLost = gamesLost;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getGamesWinsOtTotal() {
        return gamesWinsOtTotal;
    }

    public void setGamesWinsOtTotal(int gamesWinsOtTotal) {
        this.gamesWinsOtTotal = gamesWinsOtTotal;
    }

    public int getGamesLostOtTotal() {
        return gamesLostOtTotal;
    }

    public void setGamesLostOtTotal(int gamesLostOtTotal) {
        this.gamesLostOtTotal = gamesLostOtTotal;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getConcededGoals() {
        return concededGoals;
    }

    public void setConcededGoals(int concededGoals) {
        this.concededGoals = concededGoals;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out the OtTotal counts, goals and concededGoals, so a log line cannot tell apart
        // rows that differ only in those fields.
        return "TableItem(tagId=" + this.getTagId() + ", color=" + this.getColor() + ", place=" + this.getPlace() + ", teamLogo=" + this.getTeamLogo() + ", teamName=" + this.getTeamName() + ", gamesPlayed=" + this.getGamesPlayed() + ", gamesWon=" + this.getGamesWon() + ", gamesDraw=" + this.getGamesDraw() + ", gamesLost=" + this.getGamesLost() + ", points=" + this.getPoints() + ", viewType=" + this.getViewType() + ")";
    }

    /**
     * Does not call super.equals, so any state held in Item is not compared. Example: two rows for
     * the same team with goals 10 and 12, but every listed field equal, compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof check lets a subclass instance compare equal to a plain TableItem.
        if (!(o instanceof TableItem)) return false;
        final TableItem other = (TableItem) o;
        if (this.getTagId() != other.getTagId()) return false;
        if (this.getColor() != other.getColor()) return false;
        if (this.getPlace() != other.getPlace()) return false;
        final Object this$teamLogo = this.getTeamLogo();
        final Object other$teamLogo = other.getTeamLogo();
        if (this$teamLogo == null ? other$teamLogo != null : !this$teamLogo.equals(other$teamLogo))
            return false;
        final Object this$teamName = this.getTeamName();
        final Object other$teamName = other.getTeamName();
        if (this$teamName == null ? other$teamName != null : !this$teamName.equals(other$teamName))
            return false;
        if (this.getGamesPlayed() != other.getGamesPlayed()) return false;
        if (this.getGamesWon() != other.getGamesWon()) return false;
        if (this.getGamesDraw() != other.getGamesDraw()) return false;
        if (this.getGamesLost() != other.getGamesLost()) return false;
        if (this.getPoints() != other.getPoints()) return false;
        if (this.getViewType() != other.getViewType()) return false;
        return true;
    }

    /**
     * Starts from 1 and folds in each field compared by equals with multiplier 59, counting null
     * strings as 43, so equal rows hash alike; sums wrap on int overflow.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getTagId();
        result = result * 59 + this.getColor();
        result = result * 59 + this.getPlace();
        final Object $teamLogo = this.getTeamLogo();
        result = result * 59 + ($teamLogo == null ? 43 : $teamLogo.hashCode());
        final Object $teamName = this.getTeamName();
        result = result * 59 + ($teamName == null ? 43 : $teamName.hashCode());
        result = result * 59 + this.getGamesPlayed();
        result = result * 59 + this.getGamesWon();
        result = result * 59 + this.getGamesDraw();
        result = result * 59 + this.getGamesLost();
        result = result * 59 + this.getPoints();
        result = result * 59 + this.getViewType();
        return result;
    }
}
