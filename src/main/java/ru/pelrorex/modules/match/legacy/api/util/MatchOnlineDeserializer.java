/*
 * Gson deserializer that maps a match-online JSON object with the injected Gson, then replaces its
 * referees with a String array normalised from the "referee" field, which may be absent, null, an
 * array or a single value.
 */
package ru.pelrorex.modules.match.legacy.api.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;

public class MatchOnlineDeserializer implements JsonDeserializer<MatchOnlineDTO> {

    private final Gson gson;

    public MatchOnlineDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public MatchOnlineDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Field mapping comes from the injected Gson; the referee handling below then sets
        // referees through setReferees, over whatever that mapping left.
        MatchOnlineDTO model = gson.fromJson(json, typeOfT);

        // A missing or null "referee" maps to an empty array.
        JsonElement refereeElement = json.getAsJsonObject().get("referee");
        String[] referees;
        if (refereeElement == null || refereeElement.isJsonNull()) {
            referees = CollectionUtils.EMPTY_STRING_ARRAY;
        } else if (refereeElement.isJsonArray()) {
            JsonArray refereeArray = refereeElement.getAsJsonArray();
            int size = refereeArray.size();
            // An empty array reuses the shared empty constant instead of allocating; for example
            // ["A","B"] yields a new two-element array {"A","B"}.
            referees = size > 0 ? new String[size] : CollectionUtils.EMPTY_STRING_ARRAY;
            for (int i = 0; i < size; i++) {
                referees[i] = refereeArray.get(i).getAsString();
            }
        } else {
            // A single value such as "A" becomes the one-element array {"A"}.
            referees = new String[] {refereeElement.getAsString()};
        }
        model.setReferees(referees);

        return model;
    }
}
