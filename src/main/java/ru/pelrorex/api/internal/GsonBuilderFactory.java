package ru.pelrorex.api.internal;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import ru.pelrorex.api.deserializers.BooleanDeserializer;

/**
 * Static helper that only hands out preconfigured GsonBuilder instances.
 */
public class GsonBuilderFactory {

    private static BooleanDeserializer booleanDeserializer = new BooleanDeserializer();

    private GsonBuilderFactory() {
        // hide constructor
    }

    /**
     * Underscore naming maps JSON keys like tag_id onto camelCase fields. The shared boolean
     * deserializer covers both primitive and boxed fields.
     */
    public static GsonBuilder create() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(boolean.class, booleanDeserializer)
                .registerTypeAdapter(Boolean.class, booleanDeserializer);
    }
}
