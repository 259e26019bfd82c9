/*
 * Deserializes a live-match DTO in two passes. A plain Gson parses every field first, then the raw
 * "referee" value is turned into a String array and set on the match. The Gson passed in must not
 * have this deserializer registered for MatchOnlineDTO, or fromJson would call back into this
 * method without end.
 */
package ru.pelrorex.api.internal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.util.CollectionUtils;

public class MatchOnlineDeserializer implements JsonDeserializer<MatchOnlineDTO> {

    private final Gson gson;

    public MatchOnlineDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public MatchOnlineDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Full parse first; the referee array set below comes from the raw JSON, whatever this
        // pass produced.
        MatchOnlineDTO match = gson.fromJson(json, typeOfT);

        String[] referees;
        // A missing or null "referee" maps to an empty array.
        JsonElement jsonReferee = json.getAsJsonObject().get("referee");
        if (jsonReferee == null || jsonReferee.isJsonNull()) {
            referees = CollectionUtils.EMPTY_STRING_ARRAY;
        } else if (jsonReferee.isJsonArray()) {
            JsonArray jsonArray = jsonReferee.getAsJsonArray();
            int size = jsonArray.size();
            if (size > 0) {
                referees = new String[size];
                for (int i = 0; i < size; i++) {
                    referees[i] = jsonArray.get(i).getAsString();
                }
            } else {
                referees = CollectionUtils.EMPTY_STRING_ARRAY;
            }
        } else {
            // Any other value, such as a single string, becomes a one-element array: "A" gives
            // ["A"].
            referees = new String[]{jsonReferee.getAsString()};
        }

        match.setReferees(referees);

        return match;
    }
}
