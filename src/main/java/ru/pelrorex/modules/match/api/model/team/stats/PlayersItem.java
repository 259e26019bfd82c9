/*
 * One player row in the team stats response, bound by Gson from the JSON keys named in
 * SerializedName. Besides plain getters and setters, it derives one figure, getPointsAvg, from
 * goals and matches. Several fields, including first and last name, minutes, penalty, the card
 * counts and the two Object fields, have no accessors and surface only in toString. Rebounds has a
 * getter but is left out of toString. Missing keys leave ints at 0 and references at null.
 */
package ru.pelrorex.modules.match.api.model.team.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.pelrorex.modules.core.api.model.Flag;

public class PlayersItem {

    @SerializedName("amplua")
    private int amplua;

    @SerializedName("goal_and_pass")
    private int goalAndPass;

    @SerializedName("penalty")
    private int penalty;

    @SerializedName("name")
    private String name;

    @SerializedName("tag_id")
    private int tagId;

    @SerializedName("flag")
    private List<Flag> flag;

    /**
     * Both are declared as Object, so Gson stores whatever JSON arrives: a String, a Double for
     * numbers, a Boolean, a map, a list or null.
     */
    @SerializedName("shtraf_time")
    private Object shtrafTime;

    @SerializedName("plusminus")
    private Object plusminus;

    @SerializedName("minutes")
    private String minutes;

    @SerializedName("last_name")
    private String lastName;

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

    @SerializedName("number")
    private int number;

    @SerializedName("goals")
    private int goals;

    @SerializedName("goal_passes")
    private int goalPasses;

    /**
     * getLogo returns null when the key is absent or holds JSON null, so callers must check it.
     */
    @Nullable
    @SerializedName("logo")
    private String logo;

    @SerializedName("id")
    private int id;

    @SerializedName("first_name")
    private String firstName;

    /**
     * Read only through getRebounds; no setter exists, so the value comes solely from the JSON.
     */
    @SerializedName("rebounds")
    private int rebounds;

    public void setFlag(List<Flag> flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, not a copy, and null if the flag key was missing.
     */
    public List<Flag> getFlags() {
        return flag;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getMatches() {
        return matches;
    }

    public void setAmplua(int amplua) {
        this.amplua = amplua;
    }

    public void setGoalPasses(int goalPasses) {
        this.goalPasses = goalPasses;
    }

    public int getGoalPasses() {
        return goalPasses;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setLogo(@Nullable String logo) {
        this.logo = logo;
    }

    @Nullable
    public String getLogo() {
        return logo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoalAndPass(int goalAndPass) {
        this.goalAndPass = goalAndPass;
    }

    public int getGoalAndPass() {
        return goalAndPass;
    }

    /**
     * Goals per match: goals is cast to double before dividing, so 7 goals in 4 matches gives
     * 1.75, not 1. When matches is 0 the floating-point division gives Infinity, or NaN when goals
     * is also 0, instead of throwing.
     */
    public double getPointsAvg() {
        return (double) goals / matches;
    }

    public int getRebounds() {
        return rebounds;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints values under their JSON key names in quoted form; the flag list goes through
        // List.toString and each Flag's toString.
        return "PlayersItem{" +
                "plusminus = '" + plusminus + '\'' +
                ",shtraf_time = '" + shtrafTime + '\'' +
                ",flag = '" + flag + '\'' +
                ",minutes = '" + minutes + '\'' +
                ",penalty = '" + penalty + '\'' +
                ",last_name = '" + lastName + '\'' +
                ",replaced = '" + replaced + '\'' +
                ",yellow_cards = '" + yellowCards + '\'' +
                ",red_cards = '" + redCards + '\'' +
                ",matches = '" + matches + '\'' +
                ",amplua = '" + amplua + '\'' +
                ",goal_passes = '" + goalPasses + '\'' +
                ",number = '" + number + '\'' +
                ",name = '" + name + '\'' +
                ",tag_id = '" + tagId + '\'' +
                ",logo = '" + logo + '\'' +
                ",id = '" + id + '\'' +
                ",first_name = '" + firstName + '\'' +
                ",was_replaced = '" + wasReplaced + '\'' +
                ",goals = '" + goals + '\'' +
                ",goal_and_pass = '" + goalAndPass + '\'' +
                "}";
    }
}
