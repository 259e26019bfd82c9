/*
 * Backend stand-in (stubs/backend): tags and their statistics pages. REST (the app's TransfersApi and
 * PlayoffApi paths, keys in the app's snake_case): transfers of a team, a tournament or all of them,
 * filtered by period, direction and confirmation and paged, the top transfers of the last days, and
 * the play-off bracket of a tournament with the series wins counted from the stored match scores.
 * Player and team names come from the stored players and teams.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class TagsArea implements Area {

    private static final String P = "/stat/export/iphone/";
    /** Transfers on one page of transfers.json. */
    public static final int TRANSFERS_PAGE = 20;
    /** A match of a series that is over (the other statuses: 1 not started, 3 live). */
    private static final int FINISHED = 2;

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get(P + "transfers.json", this::transfers);
        r.get(P + "transfers_top.json", this::transfersTop);
        r.get(P + "playoff.json", c -> playoff(c.lng("tournament", 0), c.lng("season_id", 0), c.lng("stage_id", 0)));
    }

    // ------------------------------------------------------------------ transfers

    private JsonObject transfers(Call c) {
        String type = c.param("type") == null ? "all" : c.param("type");
        long tagId = c.lng("tag_id", 0);
        String moveType = c.param("move_type");
        boolean verifiedOnly = c.num("verified", 0) == 1;
        List<JsonObject> all = b.store.collection("transfers");
        // the periods, newest first; a request without one reads the newest
        List<String> periods = new ArrayList<>();
        all.stream().sorted(Comparator.comparingLong((JsonObject t) -> Json.lng(t, "time")).reversed())
                .map(t -> Json.str(t, "period")).filter(p -> !periods.contains(p)).forEach(periods::add);
        String period = c.param("period") == null || c.param("period").isEmpty()
                ? (periods.isEmpty() ? null : periods.get(0)) : c.param("period");

        Predicate<JsonObject> team = t -> true;
        if (type.equals("team")) {
            JsonObject t = byTag("teams", tagId);
            long id = Json.lng(t, "id");
            team = "in".equals(moveType) ? x -> Json.lng(x, "toTeamId") == id
                    : "out".equals(moveType) ? x -> Json.lng(x, "fromTeamId") == id
                    : x -> Json.lng(x, "toTeamId") == id || Json.lng(x, "fromTeamId") == id;
        } else if (type.equals("tournament")) {
            long id = Json.lng(byTag("tournaments", tagId), "id");
            Predicate<Long> inTournament = teamId -> {
                JsonObject t = b.store.get("teams", teamId);
                return t != null && Json.contains(Json.arr(t, "tournamentIds"), id);
            };
            team = "in".equals(moveType) ? x -> inTournament.test(Json.lng(x, "toTeamId"))
                    : "out".equals(moveType) ? x -> inTournament.test(Json.lng(x, "fromTeamId"))
                    : x -> inTournament.test(Json.lng(x, "toTeamId")) || inTournament.test(Json.lng(x, "fromTeamId"));
        }
        Predicate<JsonObject> byTeam = team;
        List<JsonObject> found = all.stream()
                .filter(t -> period == null || period.equals(Json.str(t, "period")))
                .filter(t -> !verifiedOnly || Json.bool(t, "verified"))
                .filter(byTeam)
                .sorted(Comparator.comparingLong((JsonObject t) -> Json.lng(t, "time")).reversed())
                .toList();

        int pageCount = (found.size() + TRANSFERS_PAGE - 1) / TRANSFERS_PAGE;
        int page = Math.max(1, c.num("page", 1));
        List<JsonObject> onPage = found.subList(Math.min(found.size(), (page - 1) * TRANSFERS_PAGE),
                Math.min(found.size(), page * TRANSFERS_PAGE));
        JsonArray periodsJson = new JsonArray();
        for (String p : periods) periodsJson.add(Json.of("name", periodName(p), "value", p));
        return Json.of("page", page, "page_count", pageCount, "transfer_periods", periodsJson,
                "transfer_period", period, "transfers", transfersJson(onPage));
    }

    private JsonObject transfersTop(Call c) {
        int days = c.num("days", 7);
        boolean verifiedOnly = c.num("verified", 0) == 1;
        long from = b.store.at("-" + days + "d").toEpochSecond();
        List<JsonObject> top = b.store.collection("transfers").stream()
                .filter(t -> Json.lng(t, "time") >= from)
                .filter(t -> !verifiedOnly || Json.bool(t, "verified"))
                .sorted(Comparator.comparingDouble((JsonObject t) -> Json.dbl(t, "cost")).reversed())
                .toList();
        return Json.of("page", 1, "page_count", 1, "transfers", transfersJson(top));
    }

    private JsonArray transfersJson(List<JsonObject> transfers) {
        JsonArray out = new JsonArray();
        for (JsonObject t : transfers) {
            JsonObject player = b.store.get("players", Json.lng(t, "playerId"));
            JsonObject from = b.store.get("teams", Json.lng(t, "fromTeamId"));
            JsonObject to = b.store.get("teams", Json.lng(t, "toTeamId"));
            out.add(Json.of(
                    "player_tag", player == null ? 0 : Json.lng(player, "tagId"),
                    "player_name", player == null ? "" : Json.str(player, "name"),
                    "player_logo", player == null ? null : "/storage/img/players/" + Json.lng(player, "id") + ".png",
                    "amplua", player == null ? null : Json.str(player, "position"),
                    "transfer_time", Json.of("timestamp", Json.lng(t, "time")),
                    "type", Json.num(t, "type"),
                    "cost", Json.dbl(t, "cost"),
                    "team_tag_from", from == null ? 0 : Json.lng(from, "tagId"),
                    "team_from_name", from == null ? null : Json.str(from, "name"),
                    "team_tag_to", to == null ? 0 : Json.lng(to, "tagId"),
                    "team_to_name", to == null ? null : Json.str(to, "name")));
        }
        return out;
    }

    private static String periodName(String period) {
        String[] parts = period.split("-");
        if (parts.length != 2) return period;
        return (parts[1].equals("winter") ? "Зима " : "Лето ") + parts[0];
    }

    // ------------------------------------------------------------------ play-off

    /** The stages of a tournament's play-off (by tournament id or tag id); season and stage 0: all of the current season. */
    private JsonArray playoff(long tournament, long seasonId, long stageId) {
        JsonObject t = b.store.first("tournaments", x -> Json.lng(x, "tagId") == tournament);
        long id = t == null ? tournament : Json.lng(t, "id");
        List<JsonObject> seasons = b.store.where("playoffs", p -> Json.lng(p, "tournamentId") == id);
        if (seasons.isEmpty()) throw new Reply.Failure(Reply.error(404, "No play-off of tournament " + tournament));
        JsonObject season = seasons.stream()
                .filter(p -> seasonId == 0 || Json.lng(p, "seasonId") == seasonId)
                .max(Comparator.comparingLong(p -> Json.lng(p, "seasonId"))).orElse(null);
        JsonArray out = new JsonArray();
        if (season == null) return out;
        for (JsonElement e : Json.arr(season, "stages")) {
            JsonObject stage = e.getAsJsonObject();
            if (stageId != 0 && Json.lng(stage, "stageId") != stageId) continue;
            JsonArray series = new JsonArray();
            for (JsonElement s : Json.arr(stage, "series")) series.add(series(s.getAsJsonObject()));
            out.add(Json.of("series", series, "final_type_name", Json.str(stage, "finalTypeName"),
                    "final_type", Json.num(stage, "finalType")));
        }
        return out;
    }

    private JsonObject series(JsonObject s) {
        JsonObject team1 = b.store.get("teams", Json.lng(s, "team1"));
        JsonObject team2 = b.store.get("teams", Json.lng(s, "team2"));
        Map<Integer, Integer> wins = new LinkedHashMap<>(Map.of(1, 0, 2, 0));
        JsonArray matches = new JsonArray();
        for (JsonElement e : Json.arr(s, "matches")) {
            JsonObject m = e.getAsJsonObject();
            int score1 = Json.num(m, "score1"), score2 = Json.num(m, "score2");
            int pen1 = Json.num(m, "penalty1"), pen2 = Json.num(m, "penalty2");
            if (Json.num(m, "statusId") == FINISHED) {
                int winner = score1 != score2 ? (score1 > score2 ? 1 : 2) : pen1 != pen2 ? (pen1 > pen2 ? 1 : 2) : 0;
                if (winner != 0) wins.merge(winner, 1, Integer::sum);
            }
            matches.add(Json.of(
                    "command1", Json.of("score", score1, "penalty", pen1, "tag_id", Json.lng(team1, "tagId")),
                    "command2", Json.of("score", score2, "penalty", pen2, "tag_id", Json.lng(team2, "tagId")),
                    "status_id", Json.num(m, "statusId"),
                    "id", Json.lng(m, "id"),
                    "time", Json.lng(m, "time"),
                    "extra_time", Json.bool(m, "extraTime")));
        }
        return Json.of(
                "command1", team(team1, wins.get(1)),
                "command2", team(team2, wins.get(2)),
                "playoff_position", Json.num(s, "position"),
                "matches", matches);
    }

    private static JsonObject team(JsonObject team, int wins) {
        return Json.of("name", Json.str(team, "name"), "logo", Json.str(team, "logo"),
                "tag_id", Json.lng(team, "tagId"), "score_series", wins);
    }

    private JsonObject byTag(String collection, long tagId) {
        JsonObject o = b.store.first(collection, x -> Json.lng(x, "tagId") == tagId || Json.lng(x, "id") == tagId);
        if (o == null) throw new Reply.Failure(Reply.error(404, "No tag " + tagId));
        return o;
    }
}
