package ru.pelrorex.push.obj;

import com.google.gson.annotations.SerializedName;

/**
 * Помощник парсинга ответа на запрос о текущих подписках
 * */
public class Subscriptions{
    /**
     * Filled by Gson from the response; both arrays stay null when the field is absent, so callers
     * must check.
     */
    private long[] events;
    /**
     * The JSON key "fav_teams" is mapped onto this field.
     */
    @SerializedName("fav_teams") private long[] teams;

    public long[] getEvents() {
        return events;
    }

    public long[] getTeams() {
        return teams;
    }
}
