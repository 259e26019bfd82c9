/*
 * Turns a match JSON object into MatchOnlineDTO, then replaces its referees with a string array
 * built from the "referee" field, which may arrive as null, an array or a single value.
 */
package ru.pelrorex.modules.match.api.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.pelrorex.modules.match.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.utils.CollectionUtils;

public class MatchOnlineDeserializer implements JsonDeserializer<MatchOnlineDTO> {

    private final Gson gson;

    public MatchOnlineDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public MatchOnlineDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Uses the Gson given to the constructor, not context, because context.deserialize for
        // this same type would dispatch back into this deserializer and recurse.
        MatchOnlineDTO result = gson.fromJson(json, typeOfT);

        // getAsJsonObject throws if the element is not an object, so this adapter only accepts
        // objects.
        JsonElement referee = json.getAsJsonObject().get("referee");
        String[] referees;
        // Examples: missing or null gives the shared empty array; ["A","B"] gives {"A","B"}; []
        // gives the empty array; "A" gives {"A"}.
        if (referee == null || referee.isJsonNull()) {
            referees = CollectionUtils.EMPTY_STRING_ARRAY;
        } else if (referee.isJsonArray()) {
            JsonArray jsonArray = referee.getAsJsonArray();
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
            referees = new String[]{referee.getAsString()};
        }
        result.setReferees(referees);

        return result;
    }
}
