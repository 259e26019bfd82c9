/*
 * Builds Gson configured with underscore field naming and one shared deserializer for both
 * primitive and boxed booleans. The two-step create also lets type adapters parse with a Gson that
 * does not include them.
 */
package ru.pelrorex.modules.core.api.util;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ru.pelrorex.modules.core.api.deserializers.BooleanDeserializer;

public class GsonBuilderFactory {

    /**
     * A single instance shared by every builder this factory returns.
     */
    private static BooleanDeserializer booleanDeserializer = new BooleanDeserializer();

    private GsonBuilderFactory() {
        // hide constructor
    }

    public static GsonBuilder create() {
        // With LOWER_CASE_WITH_UNDERSCORES, a field named tournamentName is read from the key
        // tournament_name.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(boolean.class, booleanDeserializer)
                .registerTypeAdapter(Boolean.class, booleanDeserializer);
    }

    /**
     * The app's Gson: the builder above plus the app's own type adapters.
     */
    public static Gson create(IGsonTypeAdepters typeAdepters) {
        // Two builders are made. The adapters register onto the first and receive a Gson built
        // from the second, which has only the base settings. An adapter such as
        // MatchOnlineDeserializer, which parses with the Gson it holds, would loop if that Gson
        // included it.
        GsonBuilder builder = create();
        typeAdepters.register(builder, create().create());
        return builder.create();
    }
}
