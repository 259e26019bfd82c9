/*
 * Backend stand-in (stubs/backend): the live side of matches. A clock moves every live match one match
 * minute on each tick (every pelrorex.backend.minuteMillis ms, 10000 by default): it starts the matches
 * whose start time has come, applies the events of the match's timeline as their minute comes (goals
 * change the score, red cards the card count), ends the match after its duration, and publishes each
 * event on the topic "matchEvent". The GraphQL subscription matchCenterEvents(eventTypes) sends them
 * to the app.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

public final class MatchCenterArea implements Area {

    /** Topic of match events: {match: the stored match, event: {minute, type, side, playerId}}. */
    public static final String MATCH_EVENTS = "matchEvent";

    @Override
    public void register(Backend b, Routes r) {
        r.subscription("matchCenterEvents", (op, emit) -> {
            Set<String> types = new HashSet<>();
            JsonElement wanted = op.var("eventTypes");
            if (wanted.isJsonArray()) wanted.getAsJsonArray().forEach(t -> types.add(t.getAsString()));
            return b.events.listen(MATCH_EVENTS, e -> {
                JsonObject ev = Json.obj(e, "event");
                if (!types.isEmpty() && !types.contains(Json.str(ev, "type"))) return;
                emit.accept(Json.of("matchEvent", Json.of("match", Views.statMatch(b, Json.obj(e, "match")), "event", eventView(e))));
            });
        });
        long minuteMillis = Long.getLong("pelrorex.backend.minuteMillis", 10_000L);
        b.every(minuteMillis, () -> advance(b, 1));
    }

    private static JsonObject eventView(JsonObject e) {
        JsonObject m = Json.obj(e, "match");
        JsonObject ev = Json.obj(e, "event");
        JsonObject value = null;
        if ("SCORE_CHANGE".equals(Json.str(ev, "type"))) {
            value = Json.of("__typename", "statScoreChange", "homeScore", Json.num(Json.obj(m, "home"), "score"),
                    "awayScore", Json.num(Json.obj(m, "away"), "score"));
        }
        return Json.of("type", Json.str(ev, "type"), "value", value);
    }

    /** Moves the clock of every live match by `minutes` match minutes (callers hold the store's lock). */
    public static void advance(Backend b, int minutes) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject m : b.store.collection("matches")) {
            if ("NOT_STARTED".equals(Json.str(m, "status")) && Json.lng(m, "start") <= now && !Json.bool(m, "dateOnly")) {
                m.addProperty("status", "LIVE");
                m.addProperty("periodId", "FIRST_HALF");
                m.addProperty("currentMinute", 0);
                publish(b, m, Json.of("minute", 0, "type", "MATCH_STARTED"));
            }
            for (int i = 0; i < minutes && "LIVE".equals(Json.str(m, "status")); i++) tick(b, m);
        }
    }

    private static void tick(Backend b, JsonObject m) {
        int minute = Json.num(m, "currentMinute") + 1;
        int duration = m.has("duration") ? Json.num(m, "duration") : 90;
        m.addProperty("currentMinute", minute);
        m.addProperty("periodId", minute <= duration / 2 ? "FIRST_HALF" : "SECOND_HALF");
        for (JsonElement e : Json.arr(m, "timeline")) {
            JsonObject ev = e.getAsJsonObject();
            if (Json.num(ev, "minute") != minute) continue;
            JsonObject side = Json.obj(m, Json.str(ev, "side"));
            switch (String.valueOf(Json.str(ev, "type"))) {
                case "SCORE_CHANGE" -> side.addProperty("score", Json.num(side, "score") + 1);
                case "RED_CARD" -> side.addProperty("redCards", Json.num(side, "redCards") + 1);
                case "YELLOW_RED_CARD" -> side.addProperty("yellowRedCards", Json.num(side, "yellowRedCards") + 1);
                default -> {
                }
            }
            publish(b, m, ev);
        }
        publish(b, m, Json.of("minute", minute, "type", "UPDATE_CURRENT_TIME"));
        if (minute >= duration) {
            int home = Json.num(Json.obj(m, "home"), "score"), away = Json.num(Json.obj(m, "away"), "score");
            m.addProperty("status", "ENDED");
            m.addProperty("periodId", "FULL_TIME");
            m.addProperty("winner", home > away ? "HOME" : home < away ? "AWAY" : "DRAW");
            publish(b, m, Json.of("minute", minute, "type", "MATCH_ENDED"));
        }
    }

    private static void publish(Backend b, JsonObject m, JsonObject event) {
        b.events.publish(MATCH_EVENTS, Json.of("match", m, "event", event));
    }
}
