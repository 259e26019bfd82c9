/*
 * Backend stand-in (stubs/backend): the Olympics area (the app's OlympicsApi). The events of the
 * Games come from data/olympicEvents.json (sport, discipline, final type, start as the stand-in's
 * local "yyyy-MM-dd HH:mm",
 * whether medals are played for, and the results by place); the medal table
 * (olympic_games_medal.json) is counted from the places 1-3 of the medal events, the schedule
 * (olympic_games_calendar.json?day=&only_medal=) is the events of a day of the month by sport, and a
 * country's results (olympic_games_country_results.json?country_id=) are its medals and the events
 * it took part in, day by day.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

public final class OlympicsArea implements Area {

    private static final String P = "/stat/export/iphone/";
    private static final DateTimeFormatter START = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get(P + "olympic_games_medal.json", c -> medals());
        r.get(P + "olympic_games_calendar.json", c -> {
            int day = c.num("day", 0);
            boolean onlyMedal = c.num("only_medal", 0) == 1;
            List<JsonObject> events = b.store.where("olympicEvents", e -> day(e) == day && (!onlyMedal || Json.bool(e, "medal")));
            JsonArray out = new JsonArray();
            if (!events.isEmpty()) out.add(schedule(day, events));
            return out;
        });
        r.get(P + "olympic_games_country_results.json", c -> {
            long countryId = c.lng("country_id", 0);
            int[] medals = count().getOrDefault(countryId, new int[3]);
            Map<Integer, List<JsonObject>> days = new TreeMap<>();
            for (JsonObject e : b.store.where("olympicEvents", e -> place(e, countryId) > 0)) {
                days.computeIfAbsent(day(e), d -> new ArrayList<>()).add(e);
            }
            JsonArray calendar = new JsonArray();
            days.forEach((day, events) -> calendar.add(schedule(day, events)));
            return Json.of("medals", Json.of("gold", medals[0], "silver", medals[1], "bronze", medals[2],
                    "total", medals[0] + medals[1] + medals[2]), "calendar", calendar);
        });
    }

    /** The countries with medals, most golds first (then silver, then bronze). */
    private JsonArray medals() {
        List<Map.Entry<Long, int[]>> rows = new ArrayList<>(count().entrySet());
        rows.sort(Comparator.comparing((Map.Entry<Long, int[]> e) -> e.getValue()[0])
                .thenComparing(e -> e.getValue()[1]).thenComparing(e -> e.getValue()[2]).reversed());
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, int[]> row : rows) {
            int[] m = row.getValue();
            out.add(Json.of("country_id", row.getKey(), "gold", m[0], "silver", m[1], "bronze", m[2], "total", m[0] + m[1] + m[2]));
        }
        return out;
    }

    /** Gold, silver and bronze of each country: the places 1-3 of the medal events. */
    private Map<Long, int[]> count() {
        Map<Long, int[]> medals = new LinkedHashMap<>();
        for (JsonObject e : b.store.where("olympicEvents", e -> Json.bool(e, "medal"))) {
            for (JsonElement r : Json.arr(e, "results")) {
                JsonObject result = r.getAsJsonObject();
                int place = Json.num(result, "place");
                if (place >= 1 && place <= 3) {
                    medals.computeIfAbsent(Json.lng(result, "countryId"), id -> new int[3])[place - 1]++;
                }
            }
        }
        return medals;
    }

    /** The place of a country in an event (0: it took no part). */
    private static int place(JsonObject event, long countryId) {
        for (JsonElement r : Json.arr(event, "results")) {
            if (Json.lng(r.getAsJsonObject(), "countryId") == countryId) return Json.num(r.getAsJsonObject(), "place");
        }
        return 0;
    }

    private static int day(JsonObject event) {
        return LocalDateTime.parse(Json.str(event, "start"), START).getDayOfMonth();
    }

    private long start(JsonObject event) {
        return LocalDateTime.parse(Json.str(event, "start"), START).atZone(b.store.zone()).toEpochSecond();
    }

    /** A day's events by sport, in start order. */
    private JsonObject schedule(int day, List<JsonObject> events) {
        events.sort(Comparator.comparing(e -> Json.str(e, "start")));
        Map<String, JsonArray> sports = new LinkedHashMap<>();
        for (JsonObject e : events) {
            JsonArray results = new JsonArray();
            for (JsonElement r : Json.arr(e, "results")) {
                JsonObject result = r.getAsJsonObject();
                results.add(Json.of("place", Json.num(result, "place"), "record", Json.num(result, "record"),
                        "name", Json.str(result, "name"), "country_id", Json.lng(result, "countryId"),
                        "result", Json.str(result, "result")));
            }
            sports.computeIfAbsent(Json.str(e, "sport"), s -> new JsonArray()).add(Json.of(
                    "id", Json.lng(e, "id"),
                    "start", Json.of("timestamp", start(e)),
                    "final_type_id", Json.num(e, "finalTypeId"),
                    "final_type_name", Json.str(e, "finalTypeName"),
                    "results", results,
                    "tv_channel", Json.str(e, "tvChannel"),
                    "description", Json.str(e, "description"),
                    "competition_name", Json.str(e, "competitionName")));
        }
        JsonArray out = new JsonArray();
        sports.forEach((name, list) -> out.add(Json.of("sport_name", name, "events", list)));
        return Json.of("date", Json.of("day", day), "sports", out);
    }
}
