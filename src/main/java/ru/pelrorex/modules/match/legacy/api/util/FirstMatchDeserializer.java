/*
 * Builds a FirstMatch holding only the "start" value of a JSON object; any other JSON shape, or an
 * object without "start", yields null.
 */
package ru.pelrorex.modules.match.legacy.api.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches;

public class FirstMatchDeserializer implements JsonDeserializer<TeamsMatches.FirstMatch> {
    @Override
    public TeamsMatches.FirstMatch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TeamsMatches.FirstMatch result = null;

        if (json.isJsonObject()) {
            JsonObject jsonObject = (JsonObject) json;

            // A missing "start" field gives no first match.
            JsonPrimitive start = jsonObject.getAsJsonPrimitive("start");
            if (start != null) {
                result = new TeamsMatches.FirstMatch();
                // getAsLong also accepts a numeric string, such as "120", giving 120.
                result.setStart(start.getAsLong());
            }
        }

        return result;
    }
}
