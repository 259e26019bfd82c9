/*
 * Holds one search suggestion filled from JSON by Gson, where the three annotated fields read
 * snake_case keys and type reads a key of its own name; getCategoryId turns the sport name into a
 * fixed numeric id.
 */
package ru.pelrorex.common.objects;

import com.google.gson.annotations.SerializedName;

import ru.pelrorex.common.MyLogger;

public class SearchSuggestionItem {

    @SerializedName("tag_id")
    private int tagId;
    @SerializedName("tag_name")
    private String tagName;
    @SerializedName("sport_name")
    private String sportName;
    private String type;

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getSportName() {
        return sportName;
    }

    public String getType() {
        return type;
    }

    /**
     * The constant is compared first, so a null sportName matches neither branch, is logged as
     * null and yields -1, as does any sport name other than the two listed.
     */
    public int getCategoryId() {
        int result;
        if ("Футбол".equals(sportName)) {
            result = 208;
        } else if ("Хоккей".equals(sportName)) {
            result = 209;
        } else {
            MyLogger.i("getCategoryId() in SearchSuggestionItem with undefined sportName: " + sportName);
            result = -1;
        }
        return result;
    }

    @Override
    public String toString() {
        return "SearchSuggestionItem{" +
                "tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", sportName='" + sportName + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
