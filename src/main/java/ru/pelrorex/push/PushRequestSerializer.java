/*
 * Serializes push objects to JSON with a Gson instance configured for PushRequest and
 * PushRequest.TypesHolder. A PushRequest becomes an object with all required keys followed by
 * whichever optional keys were set. Its "types" value is handed back to Gson, which applies the
 * TypesHolder adapter and yields an object mapping each type name to its boolean.
 */
package ru.pelrorex.push;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import javax.inject.Inject;

import ru.pelrorex.push.obj.StringBooleanPair;

public class PushRequestSerializer {

    private final Gson gson;

    @Inject
    PushRequestSerializer() {
        this.gson = buildGson();
    }

    /**
     * Any other type is serialized with Gson's default rules.
     */
    public <T> String serialize(T obj) {
        return gson.toJson(obj);
    }

    private static Gson buildGson() {
        final GsonBuilder builder = new GsonBuilder();
        // Both adapters are serialize-only; this Gson has no matching deserializers for these
        // types.
        builder.registerTypeAdapter(PushRequest.class, new PushRequestTypeAdapter());
        builder.registerTypeAdapter(PushRequest.TypesHolder.class, new TypesHolderTypeAdapter());

        return builder.create();
    }

    private static class TypesHolderTypeAdapter implements JsonSerializer<PushRequest.TypesHolder> {

        @Override
        public JsonElement serialize(PushRequest.TypesHolder typesHolder, Type type, JsonSerializationContext jsonSerializationContext) {
            final JsonObject object = new JsonObject();

            // Pairs become members in array order. A repeated type name would replace the earlier
            // member, since JsonObject keeps one value per name.
            for (StringBooleanPair pair : typesHolder.getStringBooleanPairs()) {
                final JsonElement element = jsonSerializationContext.serialize(pair.bool);
                object.add(pair.string, element);
            }

            return object;
        }
    }

    private static class PushRequestTypeAdapter implements JsonSerializer<PushRequest> {

        @Override
        public JsonElement serialize(PushRequest pushRequest, Type type, JsonSerializationContext jsc) {
            final JsonObject jsonObject = new JsonObject();

            for (String param : PushRequest.REQUIRED_PARAMETERS) {
                // A required key missing from the map is passed to Gson as a null value instead of
                // being skipped.
                final JsonElement jsonElement = jsc.serialize(pushRequest.get(param));
                jsonObject.add(param, jsonElement);
            }

            for (String param : PushRequest.OPTIONAL_PARAMETERS) {
                // hasKey checks presence, not value, so an optional key explicitly set to false
                // (such as sandbox) is still written.
                if (pushRequest.hasKey(param)) {
                    final JsonElement jsonElement = jsc.serialize(pushRequest.get(param));
                    jsonObject.add(param, jsonElement);
                }
            }

            return jsonObject;
        }
    }
}
