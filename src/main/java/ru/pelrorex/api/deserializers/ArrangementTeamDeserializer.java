/*
 * Turns a match line-up team from JSON into MatchArrangement.Team. The team's own fields come from
 * a plain Gson parse, and its players list is then rebuilt by hand. Players may arrive either as
 * an array or as an object of nested objects, and the shape is detected by trying an array cast.
 */
package ru.pelrorex.api.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.pelrorex.api.model.match.ArrangementPlayer;
import ru.pelrorex.api.model.match.MatchArrangement;
import ru.pelrorex.modules.utils.text.StringUtils;

public class ArrangementTeamDeserializer implements JsonDeserializer<MatchArrangement.Team> {

    /**
     * This instance must not send MatchArrangement.Team back to this deserializer, or the parse at
     * the start of deserialize would recurse without end.
     */
    private final Gson gson;

    public ArrangementTeamDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public MatchArrangement.Team deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        MatchArrangement.Team t = gson.fromJson(json, typeOfT);
        JsonObject jsonObject = json.getAsJsonObject();
        boolean isArray = true;

        try {
            // getAsJsonArray casts the field and throws ClassCastException when players is an
            // object. A missing field returns null without throwing, so isArray stays true.
            jsonObject.getAsJsonArray("players");
        } catch (ClassCastException e) {
            isArray = false;
        }

        List<ArrangementPlayer> players = new ArrayList<>();

        // When players is an array, its elements are read as players in order; a missing field
        // leaves the list empty.
        if (!isArray) {
            // Expected shape: {"players":{"k":{"1":{...},"2":{...}}}} yields two players in the
            // iteration order of the inner entries. A non-object inner value makes getAsJsonObject
            // throw.
            JsonObject playersObject = jsonObject.getAsJsonObject("players");
            for (Map.Entry<String, JsonElement> playerEntry : playersObject.entrySet()) {
                JsonObject itemObject = playerEntry.getValue().getAsJsonObject();
                for (Map.Entry<String, JsonElement> item : itemObject.entrySet()) {
                    ArrangementPlayer p = context.deserialize(item.getValue(), ArrangementPlayer.class);
                    // Names are trimmed only in the object form.
                    p.setName(StringUtils.trim(p.getName()));
                    players.add(p);
                }
            }
        } else if (jsonObject.getAsJsonArray("players") != null) {
            for (JsonElement item : jsonObject.getAsJsonArray("players")) {
                players.add(context.deserialize(item, ArrangementPlayer.class));
            }
        }

        // This replaces whatever players the plain parse above assigned.
        t.setPlayers(players);
        return t;
    }

}
