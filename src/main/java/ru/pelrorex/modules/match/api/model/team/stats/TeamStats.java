/*
 * Root of the team stats response as bound by Gson: a players table and a goalkeepers table, each
 * made of a name string, a list of rows and one totals object. Every field has a plain getter and
 * setter that store and return references without copying. toString nests the children's own
 * toString output. Any key missing from the JSON leaves its field null.
 */
package ru.pelrorex.modules.match.api.model.team.stats;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamStats {

    @SerializedName("players_table_name")
    private String playersTableName;

    /**
     * This is null rather than an empty list when the players key is absent, so callers that
     * iterate it must check first.
     */
    @SerializedName("players")
    private List<PlayersItem> players;

    @SerializedName("players_all_stat")
    private PlayersAllStat playersAllStat;

    @SerializedName("goalkeepers_all_stat")
    private GoalkeepersAllStat goalkeepersAllStat;

    /**
     * The same rule applies to goalkeepers: the field is null, not empty, when the key is missing.
     */
    @SerializedName("goalkeepers")
    private List<GoalkeepersItem> goalkeepers;

    @SerializedName("goalkeepers_table_name")
    private String goalkeepersTableName;

    public void setPlayersTableName(String playersTableName) {
        this.playersTableName = playersTableName;
    }

    public String getPlayersTableName() {
        return playersTableName;
    }

    /**
     * Replaces the reference and shares the caller's list, so later changes to that list show
     * through getPlayers.
     */
    public void setPlayers(List<PlayersItem> players) {
        this.players = players;
    }

    public List<PlayersItem> getPlayers() {
        return players;
    }

    public void setPlayersAllStat(PlayersAllStat playersAllStat) {
        this.playersAllStat = playersAllStat;
    }

    public PlayersAllStat getPlayersAllStat() {
        return playersAllStat;
    }

    public void setGoalkeepersAllStat(GoalkeepersAllStat goalkeepersAllStat) {
        this.goalkeepersAllStat = goalkeepersAllStat;
    }

    public GoalkeepersAllStat getGoalkeepersAllStat() {
        return goalkeepersAllStat;
    }

    public void setGoalkeepers(List<GoalkeepersItem> goalkeepers) {
        this.goalkeepers = goalkeepers;
    }

    public List<GoalkeepersItem> getGoalkeepers() {
        return goalkeepers;
    }

    public void setGoalkeepersTableName(String goalkeepersTableName) {
        this.goalkeepersTableName = goalkeepersTableName;
    }

    public String getGoalkeepersTableName() {
        return goalkeepersTableName;
    }

    @NonNull
    @Override
    public String toString() {
        // Nested items print in full, so a large team yields one long line.
        return "TeamStats{" +
                "players_table_name = '" + playersTableName + '\'' +
                ",players = '" + players + '\'' +
                ",players_all_stat = '" + playersAllStat + '\'' +
                ",goalkeepers_all_stat = '" + goalkeepersAllStat + '\'' +
                ",goalkeepers = '" + goalkeepers + '\'' +
                ",goalkeepers_table_name = '" + goalkeepersTableName + '\'' +
                "}";
    }
}
