/*
 * Gson-bound totals that sit beside the players list in TeamStats, one field per JSON key in its
 * SerializedName. Matches, goals and goal passes have getters and setters. Minutes, penalty,
 * replaced, the card counts, was replaced and goal and pass are read only by toString. Absent keys
 * leave ints at 0 and minutes at null.
 */
package ru.pelrorex.modules.match.api.model.team.stats;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PlayersAllStat {

    /**
     * Kept as the JSON string; nothing here converts it to a number.
     */
    @SerializedName("minutes")
    private String minutes;

    @SerializedName("goal_and_pass")
    private int goalAndPass;

    @SerializedName("penalty")
    private int penalty;

    @SerializedName("replaced")
    private int replaced;

    @SerializedName("yellow_cards")
    private int yellowCards;

    @SerializedName("red_cards")
    private int redCards;

    @SerializedName("matches")
    private int matches;

    @SerializedName("was_replaced")
    private int wasReplaced;

    @SerializedName("goals")
    private int goals;

    @SerializedName("goal_passes")
    private int goalPasses;

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getMatches() {
        return matches;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoalPasses(int goalPasses) {
        this.goalPasses = goalPasses;
    }

    public int getGoalPasses() {
        return goalPasses;
    }

    @NonNull
    @Override
    public String toString() {
        // goal_and_pass is printed last although it is declared second; every value is quoted, for
        // example goals = '12'.
        return "PlayersAllStat{" +
                "minutes = '" + minutes + '\'' +
                ",penalty = '" + penalty + '\'' +
                ",replaced = '" + replaced + '\'' +
                ",yellow_cards = '" + yellowCards + '\'' +
                ",red_cards = '" + redCards + '\'' +
                ",matches = '" + matches + '\'' +
                ",was_replaced = '" + wasReplaced + '\'' +
                ",goals = '" + goals + '\'' +
                ",goal_passes = '" + goalPasses + '\'' +
                ",goal_and_pass = '" + goalAndPass + '\'' +
                "}";
    }
}
