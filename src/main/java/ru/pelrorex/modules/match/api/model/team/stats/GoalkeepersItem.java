/*
 * One goalkeeper row in the team stats response, bound by Gson from the JSON keys in the
 * SerializedName annotations. Fields such as names, number, flags and logo sit beside integer
 * counters and two values kept as text. Only some fields have getters: id and logo can be set but
 * not read back here, and most counters appear only in toString. Missing keys leave ints at 0 and
 * object fields at null.
 */
package ru.pelrorex.modules.match.api.model.team.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.pelrorex.modules.core.api.model.Flag;

public class GoalkeepersItem {

    @SerializedName("conceded_goals")
    private int concededGoals;

    @SerializedName("whitewash_match")
    private int whitewashMatch;

    @SerializedName("name")
    private String name;

    @SerializedName("tag_id")
    private int tagId;

    /**
     * Read back through getFlags, which returns this same list object; it is null when the key is
     * missing.
     */
    @SerializedName("flag")
    private List<Flag> flag;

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

    /**
     * Declared as Object, so Gson fills it with whatever JSON arrives: a String, a Double for any
     * number, a Boolean, a map, a list or null.
     */
    @SerializedName("gk_precise_strikes")
    private Object gkPreciseStrikes;

    @SerializedName("conceded_penalty")
    private int concededPenalty;

    @SerializedName("saves")
    private int saves;

    @SerializedName("matches")
    private int matches;

    @SerializedName("was_replaced")
    private int wasReplaced;

    @SerializedName("number")
    private int number;

    @SerializedName("goal_passes")
    private int goalPasses;

    /**
     * Gson leaves it null when the key is absent or holds JSON null; only a setter exists here.
     */
    @Nullable
    @SerializedName("logo")
    private String logo;

    /**
     * Both are kept as the strings the JSON sends, so they are neither parsed nor recomputed from
     * the counters.
     */
    @SerializedName("conceded_goals_avg")
    private String concededGoalsAvg;

    @SerializedName("saves_percent")
    private String savesPercent;

    @SerializedName("id")
    private int id;

    @SerializedName("first_name")
    private String firstName;

    public void setFlag(List<Flag> flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored reference, so changes made to the returned list change this item.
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

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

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

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        // The field order here differs from the declarations; the flag list prints through
        // List.toString, which calls each Flag's own toString.
        return "GoalkeepersItem{" +
                "flag = '" + flag + '\'' +
                ",minutes = '" + minutes + '\'' +
                ",last_name = '" + lastName + '\'' +
                ",replaced = '" + replaced + '\'' +
                ",yellow_cards = '" + yellowCards + '\'' +
                ",red_cards = '" + redCards + '\'' +
                ",gk_precise_strikes = '" + gkPreciseStrikes + '\'' +
                ",conceded_penalty = '" + concededPenalty + '\'' +
                ",matches = '" + matches + '\'' +
                ",goal_passes = '" + goalPasses + '\'' +
                ",number = '" + number + '\'' +
                ",conceded_goals = '" + concededGoals + '\'' +
                ",saves = '" + saves + '\'' +
                ",whitewash_match = '" + whitewashMatch + '\'' +
                ",name = '" + name + '\'' +
                ",tag_id = '" + tagId + '\'' +
                ",saves_percent = '" + savesPercent + '\'' +
                ",logo = '" + logo + '\'' +
                ",conceded_goals_avg = '" + concededGoalsAvg + '\'' +
                ",id = '" + id + '\'' +
                ",first_name = '" + firstName + '\'' +
                ",was_replaced = '" + wasReplaced + '\'' +
                "}";
    }
}
