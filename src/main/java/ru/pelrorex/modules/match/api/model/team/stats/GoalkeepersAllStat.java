/*
 * Gson-bound totals for a team's goalkeepers, with each field filled from the JSON key named in
 * its SerializedName. Keys absent from the JSON leave ints at 0 and minutes at null, since Gson
 * writes only the fields it finds. Only conceded goals, whitewash match and matches have
 * accessors; the other counters show up only through toString.
 */
package ru.pelrorex.modules.match.api.model.team.stats;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class GoalkeepersAllStat {

    @SerializedName("conceded_goals")
    private int concededGoals;

    @SerializedName("whitewash_match")
    private int whitewashMatch;

    /**
     * Held as text rather than an int, so no arithmetic is done on it here.
     */
    @SerializedName("minutes")
    private String minutes;

    @SerializedName("replaced")
    private int replaced;

    @SerializedName("yellow_cards")
    private int yellowCards;

    @SerializedName("red_cards")
    private int redCards;

    @SerializedName("conceded_penalty")
    private int concededPenalty;

    @SerializedName("matches")
    private int matches;

    @SerializedName("was_replaced")
    private int wasReplaced;

    @SerializedName("goal_passes")
    private int goalPasses;

    public void setConcededGoals(int concededGoals) {
        this.concededGoals = concededGoals;
    }

    public int getConcededGoals() {
        return concededGoals;
    }

    public void setWhitewashMatch(int whitewashMatch) {
        this.whitewashMatch = whitewashMatch;
    }

    public int getWhitewashMatch() {
        return whitewashMatch;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getMatches() {
        return matches;
    }

    @NonNull
    @Override
    public String toString() {
        // Labels each value with its JSON key name and wraps it in single quotes, for example
        // conceded_goals = '3'.
        return "GoalkeepersAllStat{" +
                "conceded_goals = '" + concededGoals + '\'' +
                ",whitewash_match = '" + whitewashMatch + '\'' +
                ",minutes = '" + minutes + '\'' +
                ",replaced = '" + replaced + '\'' +
                ",yellow_cards = '" + yellowCards + '\'' +
                ",red_cards = '" + redCards + '\'' +
                ",conceded_penalty = '" + concededPenalty + '\'' +
                ",matches = '" + matches + '\'' +
                ",was_replaced = '" + wasReplaced + '\'' +
                ",goal_passes = '" + goalPasses + '\'' +
                "}";
    }
}
