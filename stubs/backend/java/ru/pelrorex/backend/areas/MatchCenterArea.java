/*
 * Backend stand-in (stubs/backend): the match center. Its GraphQL queries read the matches of the data
 * by the app's filter (mcInputFilter: the day and its length in hours from the day's midnight in the
 * given time zone, kinds of sport, tournaments, statuses; a match without a time counts on its date):
 *   matchCenterGroupsInitialData    the day's football matches grouped by tournament (popular
 *                                   tournaments with their matches, the others as counts only) and
 *                                   the match of the day;
 *   matchCenterTournamentsMatches   the matches of the given tournaments on the day;
 *   matchCenterCategoriesMatchCount the number of matches and of live matches.
 * The live side: a clock moves every live match one match minute on each tick (every
 * pelrorex.backend.minuteMillis ms, 10000 by default): it starts the matches whose start time has
 * come, applies the events of the match's timeline as their minute comes (goals change the score, red
 * cards the card count, XG the expected goals, LINE_ONE_X_TWO the 1X2 odds), ends the match after its
 * duration, and publishes each event on the topic "matchEvent". The subscriptions matchCenterEvents
 * (eventTypes) and matchCenterExtraEvents (xG and odds) send them to the app.
 * The old match center (REST, any kind of sport): center_tournaments.json (category_id, date dd.MM.yyyy)
 * gives the tournaments of a category's day with their match counts, matches.json (category_id,
 * tournament_id[], match_id[] or team_id[], date yyyyMMdd) their matches in the old match model (time in epoch seconds, status_id of the old MatchStatus);
 * top_date_match.json (match_date dd-MM-yyyy, category_id[], bookmaker_id) the match of the day of those
 * kinds of sport with its 1X2 odds, of the bookmaker asked for (404 when the day has none).
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

/**
 * Wires three GraphQL queries, two subscriptions, three REST routes and a repeating clock task to
 * the backend. The queries and REST handlers filter the store's "matches" collection into one
 * day's list sorted by start time. byTournament then groups that list in order of each
 * tournament's first match, and group and match render the groups. advance and tick change the
 * stored match objects in place and publish every change on MATCH_EVENTS. The two subscriptions
 * split that one topic: matchCenterEvents drops the XG and LINE_ONE_X_TWO types, and
 * matchCenterExtraEvents keeps only those.
 */
public final class MatchCenterArea implements Area {

    /** Topic of match events: {match: the stored match, event: {minute, type, side, playerId, ...}}. */
    public static final String MATCH_EVENTS = "matchEvent";

    /** The kinds of sport of mcInputFilter.sports and the data's sport ids; the new match center serves football. */
    private static final long FOOTBALL = 208L;
    private static final long HOCKEY = 209L;
    private static final Map<String, Long> KINDS_OF_SPORT = Map.of("TEASER_FOOTBALL", FOOTBALL, "TEASER_ICEHOCKEY", HOCKEY);
    private static final Set<String> EXTRA_EVENT_TYPES = Set.of("XG", "LINE_ONE_X_TWO");

    @Override
    public void register(Backend b, Routes r) {
        r.query("matchCenterGroupsInitialData", op -> groupsInitialData(b, op));
        r.query("matchCenterTournamentsMatches", op -> tournamentsMatches(b, op));
        r.query("matchCenterCategoriesMatchCount", op -> categoriesMatchCount(b, op));
        r.subscription("matchCenterEvents", (op, emit) -> {
            Set<String> types = strings(op.var("eventTypes"));
            return b.events.listen(MATCH_EVENTS, e -> {
                JsonObject ev = Json.obj(e, "event");
                if (EXTRA_EVENT_TYPES.contains(Json.str(ev, "type"))) return;
                if (!types.isEmpty() && !types.contains(Json.str(ev, "type"))) return;
                emit.accept(Json.of("matchEvent", Json.of("match", match(b, Json.obj(e, "match")), "event", eventView(e))));
            });
        });
        r.subscription("matchCenterExtraEvents", (op, emit) -> {
            Set<String> types = strings(op.var("eventTypes"));
            return b.events.listen(MATCH_EVENTS, e -> {
                JsonObject ev = Json.obj(e, "event");
                String type = Json.str(ev, "type");
                if (!EXTRA_EVENT_TYPES.contains(type) || !types.isEmpty() && !types.contains(type)) return;
                emit.accept(Json.of("matchEvent", Json.of("match", match(b, Json.obj(e, "match")), "event", eventView(e))));
            });
        });
        r.get("/stat/export/iphone/center_tournaments.json", c -> centerTournaments(b, c));
        r.get("/stat/export/iphone/matches.json", c -> oldMatches(b, c));
        r.get("/stat/export/iphone/top_date_match.json", c -> topDateMatch(b, c));
        long minuteMillis = Long.getLong("pelrorex.backend.minuteMillis", 10_000L);
        b.every(minuteMillis, () -> advance(b, 1));
    }

    // ---------------------------------------------------------------- queries

    private static JsonObject groupsInitialData(Backend b, Gql.Op op) {
        JsonObject filter = Json.obj(op.variables, "filter");
        List<JsonObject> matches = matches(b, filter);
        JsonArray popular = new JsonArray();
        JsonArray other = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> group : byTournament(matches).entrySet()) {
            JsonObject tournament = b.store.get("tournaments", group.getKey());
            JsonObject view = group(b, tournament, group.getValue());
            if (Json.bool(tournament, "popular")) popular.add(view);
            else other.add(view);
        }
        JsonObject matchDay = null;
        for (JsonObject m : matches) {
            if (Json.bool(m, "matchOfDay")) {
                matchDay = match(b, m);
                break;
            }
        }
        JsonObject groupMatches = Json.of("matchDay", matchDay, "favoriteView", new JsonArray(),
                "popularView", popular, "otherView", other);
        return Json.of("matchCenterQueries", Json.of("groupMatches", groupMatches));
    }

    private static JsonObject tournamentsMatches(Backend b, Gql.Op op) {
        List<JsonObject> matches = matches(b, Json.obj(op.variables, "filter"));
        JsonArray tournaments = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> group : byTournament(matches).entrySet()) {
            JsonObject view = group(b, b.store.get("tournaments", group.getKey()), group.getValue());
            tournaments.add(Json.of("matchesCount", Json.num(view, "countTotalMatches"),
                    "liveMatchesCount", Json.num(view, "countLiveMatches"),
                    "tournament", view.get("tournament"), "matches", view.get("matches")));
        }
        return Json.of("matchCenterQueries", Json.of("getMatches", footballViews("tournaments", tournaments)));
    }

    /**
     * Both aliases of the query (all: and live: getMatches) read the one getMatches field: its view carries
     * the count of the first filter and the live count of the second.
     */
    private static JsonObject categoriesMatchCount(Backend b, Gql.Op op) {
        List<JsonObject> all = matches(b, Json.obj(op.variables, "allMatchesFilter"));
        List<JsonObject> live = matches(b, Json.obj(op.variables, "liveMatchesFilter"));
        JsonObject views = footballViews("matchesCount", all.size());
        Json.arr(views, "views").get(0).getAsJsonObject().addProperty("liveMatchesCount", live.stream().filter(MatchCenterArea::isLive).count());
        return Json.of("matchCenterQueries", Json.of("getMatches", views));
    }

    private static JsonObject footballViews(String key, Object value) {
        JsonArray views = new JsonArray();
        views.add(Json.of("__typename", "mcViewFootball", key, value));
        return Json.of("views", views);
    }

    /** The football matches of the data that the filter takes, by start time. */
    static List<JsonObject> matches(Backend b, JsonObject filter) {
        if (filter == null) throw new Gql.Error("The match center filter is missing");
        LocalDate day = LocalDate.parse(Json.str(filter, "date"));
        ZoneId zone = Json.str(filter, "timezone") != null ? ZoneOffset.of(Json.str(filter, "timezone")) : b.store.zone();
        long dayStart = day.atStartOfDay(zone).toEpochSecond();
        String length = Json.str(filter, "dayLength");
        long dayEnd = dayStart + 3600L * (length != null ? Long.parseLong(length.replace("h", "")) : 24);
        Set<Long> sports = new HashSet<>();
        if (filter.has("sports") && filter.get("sports").isJsonArray()) {
            for (String kind : strings(filter.get("sports"))) sports.add(KINDS_OF_SPORT.getOrDefault(kind, 0L));
        } else {
            sports.add(FOOTBALL);
        }
        Set<String> tournamentIds = filter.has("tournamentIds") ? strings(filter.get("tournamentIds")) : Set.of();
        Set<String> statuses = filter.has("status") ? strings(filter.get("status")) : Set.of();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : b.store.collection("matches")) {
            long start = Json.lng(m, "start");
            boolean onDay = Json.bool(m, "dateOnly") ? day.toString().equals(Json.str(m, "date")) : start >= dayStart && start < dayEnd;
            if (!onDay || Json.lng(m, "sportId") != FOOTBALL || !sports.contains(FOOTBALL)) continue;
            if (!tournamentIds.isEmpty() && !tournamentIds.contains(String.valueOf(Json.lng(m, "tournamentId")))) continue;
            if (!statuses.isEmpty() && !statuses.contains(Json.str(m, "status"))) continue;
            out.add(m);
        }
        out.sort((x, y) -> Long.compare(Json.lng(x, "start"), Json.lng(y, "start")));
        return out;
    }

    private static Map<Long, List<JsonObject>> byTournament(List<JsonObject> matches) {
        Map<Long, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject m : matches) out.computeIfAbsent(Json.lng(m, "tournamentId"), k -> new ArrayList<>()).add(m);
        return out;
    }

    private static boolean isLive(JsonObject m) {
        return "LIVE".equals(Json.str(m, "status"));
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(t -> out.add(t.getAsString()));
        return out;
    }

    // ---------------------------------------------------------------- the old match center (REST)

    private static final java.time.format.DateTimeFormatter OLD_DATE = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /** The site's matches.json takes its date as yyyyMMdd (MatchApi.dateFormatter). */
    private static final java.time.format.DateTimeFormatter MATCHES_DATE = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");

    /**
     * The matches on the day (its date parameter in the given format) in the data's time zone, by start
     * time: of the kind of sport of category_id, of any when none is given.
     */
    private static List<JsonObject> dayMatches(Backend b, Call c, java.time.format.DateTimeFormatter format) {
        LocalDate day = LocalDate.parse(c.require("date"), format);
        long categoryId = c.lng("category_id", 0);
        long dayStart = day.atStartOfDay(b.store.zone()).toEpochSecond();
        List<JsonObject> out = b.store.where("matches", m -> (categoryId == 0 || Json.lng(m, "sportId") == categoryId)
                && (Json.bool(m, "dateOnly") ? day.toString().equals(Json.str(m, "date"))
                : Json.lng(m, "start") >= dayStart && Json.lng(m, "start") < dayStart + 86_400));
        out.sort((x, y) -> Long.compare(Json.lng(x, "start"), Json.lng(y, "start")));
        return out;
    }

    private static JsonObject centerTournaments(Backend b, Call c) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> group : byTournament(dayMatches(b, c, OLD_DATE)).entrySet()) {
            JsonObject t = b.store.get("tournaments", group.getKey());
            Map<String, Integer> statuses = new LinkedHashMap<>();
            group.getValue().forEach(m -> statuses.merge(String.valueOf(oldStatusId(m)), 1, Integer::sum));
            JsonArray statusList = new JsonArray();
            statuses.forEach((id, count) -> statusList.add(Json.of("count", count, "status_id", id)));
            list.add(Json.of("id", Json.lng(t, "id"), "name", Json.str(t, "name"), "category_id", Json.lng(t, "sportId"),
                    "match_count", group.getValue().size(), "match_online_count", group.getValue().stream().filter(MatchCenterArea::isLive).count(),
                    "date", c.param("date"), "priority", Json.bool(t, "popular") ? 1 : 0, "show_teaser", 0, "stat", 1,
                    "playoff_type", 0, "statuses", statusList));
        }
        return Json.of("tournaments", list);
    }

    private static JsonArray oldMatches(Backend b, Call c) {
        List<Long> tournamentIds = c.longs("tournament_id");
        List<Long> matchIds = c.longs("match_id");
        List<Long> teamIds = c.longs("team_id");
        JsonArray list = new JsonArray();
        for (JsonObject m : dayMatches(b, c, MATCHES_DATE)) {
            if (!tournamentIds.isEmpty() && !tournamentIds.contains(Json.lng(m, "tournamentId"))) continue;
            if (!matchIds.isEmpty() && !matchIds.contains(Json.lng(m, "id"))) continue;
            if (!teamIds.isEmpty() && !teamIds.contains(Json.lng(Json.obj(m, "home"), "teamId"))
                    && !teamIds.contains(Json.lng(Json.obj(m, "away"), "teamId"))) continue;
            JsonObject t = b.store.get("tournaments", Json.lng(m, "tournamentId"));
            JsonObject home = Json.obj(m, "home"), away = Json.obj(m, "away");
            String status = Json.str(m, "status");
            list.add(Json.of("id", Json.lng(m, "id"), "time", Json.lng(m, "start"), "status_id", oldStatusId(m),
                    "is_live", isLive(m), "in_calendar", false,
                    "result", "NOT_STARTED".equals(status) ? null : Json.num(home, "score") + ":" + Json.num(away, "score"),
                    "category_id", Json.lng(m, "sportId"), "tournament_id", Json.lng(t, "id"), "tournament_name", Json.str(t, "name"),
                    "playoff_type", 0, "priority", Json.bool(t, "popular") ? 1 : 0, "link", "/match/" + Json.lng(m, "id"),
                    "show_center", 1, "show_teaser", 0,
                    "command1", oldCommand(b, home, "HOME".equals(Json.str(m, "winner")) && Json.bool(m, "hadPenalties")),
                    "command2", oldCommand(b, away, "AWAY".equals(Json.str(m, "winner")) && Json.bool(m, "hadPenalties"))));
        }
        return list;
    }

    private static final java.time.format.DateTimeFormatter TOP_DATE = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** The match of the day of the given kinds of sport (any when none are given) in the old match model. */
    private static JsonObject topDateMatch(Backend b, Call c) {
        LocalDate day = LocalDate.parse(c.require("match_date"), TOP_DATE);
        List<Long> categories = c.longs("category_id");
        long dayStart = day.atStartOfDay(b.store.zone()).toEpochSecond();
        JsonObject m = b.store.where("matches", x -> Json.bool(x, "matchOfDay")
                && (categories.isEmpty() || categories.contains(Json.lng(x, "sportId")))
                && (Json.bool(x, "dateOnly") ? day.toString().equals(Json.str(x, "date"))
                : Json.lng(x, "start") >= dayStart && Json.lng(x, "start") < dayStart + 86_400)).stream().findFirst().orElse(null);
        if (m == null) throw new Reply.Failure(Reply.error(404, "No match of the day on " + day));
        JsonObject t = b.store.get("tournaments", Json.lng(m, "tournamentId"));
        JsonObject home = Json.obj(m, "home"), away = Json.obj(m, "away");
        JsonObject odds = Json.obj(m, "odds");
        String status = Json.str(m, "status");
        return Json.of("id", Json.lng(m, "id"), "tournament_name", Json.str(t, "name"), "state_id", oldStatusId(m),
                "state", Json.str(m, "round"), "status_id", oldStatusId(m), "status_name", status, "category_id", Json.lng(m, "sportId"),
                "time", Json.lng(m, "start"), "final_type", "", "playoff_type", 0, "main_match", 0,
                "priority", Json.bool(t, "popular") ? 1 : 0, "show_teaser", 0, "show_center", 1,
                "link", "/match/" + Json.lng(m, "id"), "is_live", isLive(m),
                "command1", oldCommand(b, home, false), "command2", oldCommand(b, away, false),
                "stadium", Json.of("tag_id", 0, "name", Json.str(m, "stadium"), "name_latin", null),
                "tabs", Json.of("video_tab", false),
                "odds", odds == null ? null : Json.of("first_team_win", String.valueOf(odds.get("h")),
                        "draw", String.valueOf(odds.get("x")), "second_team_win", String.valueOf(odds.get("a"))),
                "bookmaker", Json.of("id", c.num("bookmaker_id", 0)));
    }

    private static JsonObject oldCommand(Backend b, JsonObject side, boolean penaltyWin) {
        JsonObject team = b.store.get("teams", Json.lng(side, "teamId"));
        return Json.of("id", Json.lng(team, "id"), "tag_id", String.valueOf(Json.lng(team, "tagId")), "name", Json.str(team, "name"),
                "logo", Json.str(team, "logo"), "score", Json.num(side, "score"), "penalty_win", penaltyWin);
    }

    /** The old MatchStatus value: 1 not started, 2/4 football halves, 10/11/12 periods, 28 live, 5/30 ended, 22/23. */
    private static int oldStatusId(JsonObject m) {
        long sport = Json.lng(m, "sportId");
        switch (String.valueOf(Json.str(m, "status"))) {
            case "LIVE":
                if (sport == FOOTBALL) return Json.num(m, "currentMinute") > 45 ? 4 : 2;
                if (sport == HOCKEY) return 10 + Math.min(2, Json.num(m, "currentMinute") / 20);
                return 28;
            case "ENDED":
            case "CLOSED":
                return sport == FOOTBALL ? 5 : 30;
            case "POSTPONED":
                return 22;
            case "CANCELLED":
                return 23;
            default:
                return 1;
        }
    }

    // ---------------------------------------------------------------- views

    /** A tournament's group of the day (mcFootballMatchGroup). */
    private static JsonObject group(Backend b, JsonObject tournament, List<JsonObject> matches) {
        JsonArray list = new JsonArray();
        matches.forEach(m -> list.add(match(b, m)));
        return Json.of("__typename", "mcFootballMatchGroup", "countTotalMatches", matches.size(),
                "countLiveMatches", matches.stream().filter(MatchCenterArea::isLive).count(),
                "tournament", tournament(tournament), "matches", list);
    }

    private static JsonObject tournament(JsonObject t) {
        return Json.of("__typename", "statTournament", "id", String.valueOf(Json.lng(t, "id")), "name", Json.str(t, "name"),
                "country", null, "ubersetzer", Json.of("sportsId", Json.lng(t, "id"), "sportsTag", Json.lng(t, "tagId")));
    }

    /** A match as statMatch with the fields of the match center's fragments. */
    static JsonObject match(Backend b, JsonObject m) {
        JsonObject o = Views.statMatch(b, m);
        o.add("ubersetzer", Json.of("sportsId", Json.lng(m, "id")));
        o.addProperty("scheduledAtStamp", Json.lng(m, "start"));
        o.addProperty("hasXG", m.has("xg"));
        JsonObject xg = Json.obj(m, "xg");
        o.add("home", team(b, m, "home", xg == null ? null : xg.get("home")));
        o.add("away", team(b, m, "away", xg == null ? null : xg.get("away")));
        o.add("relatedMatch", JsonNull.INSTANCE);
        o.add("matchMeta", Json.of("hasTextBroadcast", m.has("textOnlineId"), "hasVideoReview", false,
                "hasLiveLink", false, "hasTVBroadcast", false));
        o.add("aggregateWinner", JsonNull.INSTANCE);
        o.add("bettingOdds", bettingOdds(m));
        return o;
    }

    private static JsonObject team(Backend b, JsonObject m, String side, JsonElement xg) {
        JsonObject sideObj = Json.obj(m, side);
        JsonObject team = b.store.get("teams", Json.lng(sideObj, "teamId"));
        return Json.of("__typename", "statTeamMatch", "score", Json.num(sideObj, "score"),
                "penaltyScore", Json.num(sideObj, "penaltyScore"),
                "stat", Json.of("redCards", Json.num(sideObj, "redCards"), "yellowRedCards", Json.num(sideObj, "yellowRedCards")),
                "xG", xg,
                "team", Json.of("__typename", "statTeam", "id", String.valueOf(Json.lng(team, "id")), "name", Json.str(team, "name"),
                        "logotype", Json.of("url", Views.url(b, Json.str(team, "logo"))), "inFavorites", false,
                        "ubersetzer", Json.of("sportsTag", Json.lng(team, "tagId"))));
    }

    /** The 1X2 odds of the match's bookmaker (bettingOdds), none when the data has none. */
    private static JsonArray bettingOdds(JsonObject m) {
        JsonArray out = new JsonArray();
        JsonObject odds = Json.obj(m, "odds");
        if (odds == null) return out;
        JsonObject bookmaker = Json.of("id", Json.str(odds, "bookmaker"), "CTA", "", "logoUrl", "", "logoLink", "",
                "popupTitle", "", "utmBroadcast", "", "primaryColor", "#000000", "secondaryColor", "#FFFFFF");
        out.add(Json.of("bookmaker", bookmaker, "line1x2", Json.of("h", odds.get("h"), "x", odds.get("x"), "a", odds.get("a"),
                "url", "", "broadcastUrl", "")));
        return out;
    }

    private static JsonObject eventView(JsonObject e) {
        JsonObject m = Json.obj(e, "match");
        JsonObject ev = Json.obj(e, "event");
        JsonObject value = switch (String.valueOf(Json.str(ev, "type"))) {
            case "SCORE_CHANGE" -> Json.of("__typename", "statScoreChange", "homeScore", Json.num(Json.obj(m, "home"), "score"),
                    "awayScore", Json.num(Json.obj(m, "away"), "score"));
            case "XG" -> Json.of("__typename", "statXG", "home", ev.get("home"), "away", ev.get("away"));
            case "LINE_ONE_X_TWO" -> Json.of("__typename", "statOddOneXTwo", "resultType", Json.str(ev, "resultType"),
                    "line", Json.of("bookmaker", Json.of("id", Json.str(Json.obj(m, "odds"), "bookmaker")), "value", ev.get("value")));
            default -> null;
        };
        return Json.of("type", Json.str(ev, "type"), "value", value);
    }

    // ---------------------------------------------------------------- clock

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
                case "XG" -> m.add("xg", Json.of("home", ev.get("home"), "away", ev.get("away")));
                case "LINE_ONE_X_TWO" -> {
                    String key = switch (String.valueOf(Json.str(ev, "resultType"))) {
                        case "HOME" -> "h";
                        case "AWAY" -> "a";
                        default -> "x";
                    };
                    if (Json.obj(m, "odds") != null) Json.obj(m, "odds").add(key, ev.get("value"));
                }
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
