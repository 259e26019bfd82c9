/*
 * Backend stand-in (stubs/backend): small helpers over Gson's JSON tree for the stand-in's handlers.
 */
package ru.pelrorex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    public static long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static int num(JsonObject o, String key) {
        return (int) lng(o, key);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) out.add(e.getAsLong());
        return out;
    }

    public static boolean contains(JsonArray array, long value) {
        for (JsonElement e : array) if (e.isJsonPrimitive() && e.getAsLong() == value) return true;
        return false;
    }

    /** An object from key/value pairs; values are Gson-serialised (JsonElement as is, null as null). */
    public static JsonObject of(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], tree(keyValues[i + 1]));
        return o;
    }

    public static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement e) return e;
        return GSON.toJsonTree(value);
    }

    /** A deep copy of o without the given keys (the stand-in's own bookkeeping). */
    public static JsonObject view(JsonObject o, String... hidden) {
        JsonObject out = o.deepCopy();
        for (String key : hidden) out.remove(key);
        return out;
    }
}
