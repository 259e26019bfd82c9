/*
 * Gson deserializer that turns a JSON value into a Boolean by checking the primitive's kind in
 * turn. Real booleans pass through, numbers are compared with zero, and strings are trimmed and
 * matched.
 */
package ru.pelrorex.modules.core.api.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads the booleans of the site API, which come as true/false, 1/0 or "1"/"0"/"true"/"false".
 * Null and anything else read as false.
 */
public class BooleanDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // getAsInt truncates, so 0.5 reads as false and 2 as true.
            return primitive.getAsInt() != 0;
        }
        String value = primitive.getAsString().trim();
        // For example " 1 " and "TRUE" read as true, while "yes" and the string "2" read as false.
        return value.equals("1") || value.equalsIgnoreCase("true");
    }
}
