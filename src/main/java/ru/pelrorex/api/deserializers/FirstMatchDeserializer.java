package ru.pelrorex.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import ru.pelrorex.api.model.match.TeamsMatches;

/**
 * Десериализатор TeamsMatches.FirstMatch: из объекта берётся поле start,
 * для любого другого значения возвращается null
 */
public class FirstMatchDeserializer implements JsonDeserializer<TeamsMatches.FirstMatch> {

    @Override
    public TeamsMatches.FirstMatch deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        TeamsMatches.FirstMatch firstMatch = null;
        if (json.isJsonObject()) {
            JsonObject jsonObject = (JsonObject) json;
            // A missing "start" field makes getAsJsonPrimitive return null, and no first match is
            // given then.
            JsonPrimitive start = jsonObject.getAsJsonPrimitive("start");
            if (start != null) {
                firstMatch = new TeamsMatches.FirstMatch();
                firstMatch.setStart(start.getAsLong());
            }
        }

        return firstMatch;
    }

}
