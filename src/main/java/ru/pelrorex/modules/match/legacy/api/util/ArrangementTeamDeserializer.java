/*
 * Parses a team line-up by letting Gson fill MatchArrangement.Team, then rebuilding its players
 * list by hand from "players". That field may be an array of players or an object of objects whose
 * inner values are players. Both forms flatten into a single list in iteration order; only names
 * from the object form are trimmed.
 */
package ru.pelrorex.modules.match.legacy.api.util;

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
import java.util.Set;

import ru.pelrorex.modules.match.legacy.api.model.ArrangementPlayer;
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement;
import ru.pelrorex.modules.utils.text.StringUtils;

public class ArrangementTeamDeserializer implements JsonDeserializer<MatchArrangement.Team> {

    private final Gson gson;

    public ArrangementTeamDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public MatchArrangement.Team deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Uses the held Gson rather than context so deserializing the same Team type does not
        // re-enter this adapter.
        MatchArrangement.Team result = gson.fromJson(json, typeOfT);

        JsonObject obj = json.getAsJsonObject();
        // getAsJsonArray casts the member and throws ClassCastException when it is an object or
        // primitive; a missing member returns null without throwing, so isArray stays true.
        boolean isArray = true;

        try {
            obj.getAsJsonArray("players");
        } catch (ClassCastException ignored) {
            isArray = false;
        }

        List<ArrangementPlayer> players = new ArrayList<>();
        // When "players" is an array, its entries are read as players in order; a missing field
        // leaves the list empty.
        if (!isArray) {
            // Keys at both levels are ignored; for example {"a":{"1":p1,"2":p2},"b":{"3":p3}}
            // yields [p1, p2, p3], following the object's insertion order.
            JsonObject jsonObject = obj.getAsJsonObject("players");
            Set<Map.Entry<String, JsonElement>> positionPlayers = jsonObject.entrySet();
            for (Map.Entry<String, JsonElement> positionPlayer : positionPlayers) {
                // Each outer value must itself be an object, otherwise getAsJsonObject throws.
                JsonObject positionPlayerJson = positionPlayer.getValue().getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> playerEntries = positionPlayerJson.entrySet();
                for (Map.Entry<String, JsonElement> entry : playerEntries) {
                    ArrangementPlayer player = context.deserialize(entry.getValue(), ArrangementPlayer.class);
                    // Names are trimmed as they are read.
                    player.setName(StringUtils.trim(player.getName()));
                    players.add(player);
                }
            }
        } else if (obj.getAsJsonArray("players") != null) {
            for (JsonElement item : obj.getAsJsonArray("players")) {
                // Array entries are added as deserialized, without the trimming applied in the
                // object form.
                players.add(context.deserialize(item, ArrangementPlayer.class));
            }
        }

        result.setPlayers(players);
        return result;
    }
}
