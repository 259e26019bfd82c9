/*
 * Backend stand-in (stubs/backend): the match page and the chats. REST (the app's MatchApi,
 * MatchVideoApi and ChatApi paths, keys in the app's snake_case) and GraphQL (getMatchOnline,
 * getBroadcast, getMatchLineup, getMatchTeamStats, getMatchPlayerStats) read the stored matches with
 * their timelines and line-ups, so a live match that MatchCenterArea moves on shows its new score
 * and events here too. It keeps what the app sends: result and MVP votes (one per user and match),
 * chat messages (published on the chat socket, /socket, to the channels that subscribed to the
 * chat), votes on chat events and video likes. The match's odds (match_betting.json) are those of
 * bettingOdds.json for the bookmakers asked (bookmakers.json); the site's documents that the match
 * page reads (document.json: the bookmaker block's and vote pop-up's texts) are documents.json.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class MatchArea implements Area {

    private static final String P = "/stat/export/iphone/";
    /** Topic of chat messages: {chat: "<type>_<key>", message: the stored message}. */
    public static final String CHAT_MESSAGES = "chatMessage";

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get(P + "match_new_online.json", c -> online(match(c.lng("id", 0))));
        r.get(P + "match_broadcast.json", c -> Json.of("messages", broadcast(match(c.lng("id", 0)))));
        r.get(P + "match_arrange.json", c -> arrangement(match(c.lng("id", 0))));
        r.get(P + "match_stat.json", c -> stat(match(c.lng("id", 0))));
        r.get(P + "match_teams_stat.json", c -> teamsStat(match(c.lng("id", 0))));
        r.get(P + "teams_matches.json", this::teamsMatches);
        r.get(P + "match_betting.json", this::betting);
        r.get(P + "document.json", c -> document(c.lng("id", 0)));
        r.get(P + "user_match_result_get.json", c -> resultVotes(c.lng("id", 0)));
        r.get(P + "user_match_result_send.json", this::voteResult);
        r.get(P + "user_match_mvp_get.json", c -> mvpPlayers(match(c.lng("id", 0))));
        r.get(P + "user_match_mvp_send.json", this::voteMvp);
        r.get(P + "is_user_match_mvp.json", c -> Json.of("result", mvpOpen(match(c.lng("id", 0)))));
        // the facts the app caches at each start for its zero-data screens (data/facts.json: id, content)
        r.get(P + "random_fact.json", c -> Json.array(b.store.collection("facts")));
        r.get(P + "match_video.json", c -> Json.of("video", videos(c.lng("id", 0))));
        r.get(P + "like_video.json", this::likeVideo);
        r.get(P + "get_chat.json", this::chat);
        r.any("/stat/export/iphonechat/add", this::addMessage);
        r.get(P + "v2/match_broadcast_with_poll.json", c -> chatBroadcast(match(c.lng("id", 0))));
        r.get(P + "iphone_match_poll_result_set.json", this::voteChatEvent);
        r.get(P + "match_support_team_set.json", c -> {
            c.requireUser();
            return Json.of("result", match(c.lng("match", 0)) != null);
        });
        r.socket("/socket", ChatSocket::new);

        r.query("getMatchOnline", op -> statQueries(op, this::gqlOnline));
        r.query("getBroadcast", op -> statQueries(op, m -> Json.of("events", gqlEvents(m, false))));
        r.query("getMatchLineup", op -> statQueries(op, this::gqlLineup));
        r.query("getMatchTeamStats", op -> statQueries(op, this::gqlTeamStats));
        r.query("getMatchPlayerStats", op -> statQueries(op, this::gqlPlayerStats));

        r.query("getGuestMatchSubscriptions", op -> Json.of("matchSubscriptions",
                Json.of("GuestSubscriptions", subscriptions(GUEST))));
        r.query("getUserMatchSubscriptions", op -> {
            JsonObject user = op.call.user();
            if (user == null) throw new Gql.Error("Unauthorized user");
            return Json.of("matchSubscriptions", Json.of("UserSubscriptions", subscriptions(Json.lng(user, "id"))));
        });
        r.query("subscribeMatch", op -> Json.of("subscribeMatch", Json.of("status", subscribe(op, true))));
        r.query("unsubscribeMatch", op -> Json.of("unsubscribeMatch", Json.of("status", subscribe(op, false))));
    }

    // ------------------------------------------------------------------ lookups

    private JsonObject match(long id) {
        JsonObject m = b.store.get("matches", id);
        if (m == null) throw new Reply.Failure(Reply.error(404, "No match " + id));
        return m;
    }

    private JsonObject team(JsonObject m, String side) {
        return b.store.get("teams", Json.lng(Json.obj(m, side), "teamId"));
    }

    private JsonObject player(long id) {
        return b.store.get("players", id);
    }

    private List<JsonObject> lineup(JsonObject m, String side) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject lineups = Json.obj(m, "lineups");
        if (lineups == null) return out;
        for (long id : Json.longs(lineups, side)) {
            JsonObject p = player(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Timeline events that have happened (minute reached, or the match is over). */
    private List<JsonObject> events(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        String status = Json.str(m, "status");
        int minute = "NOT_STARTED".equals(status) ? -1 : "LIVE".equals(status) ? Json.num(m, "currentMinute") : Integer.MAX_VALUE;
        for (JsonElement e : Json.arr(m, "timeline")) {
            JsonObject ev = e.getAsJsonObject();
            if (Json.num(ev, "minute") <= minute) out.add(ev);
        }
        out.sort(Comparator.comparingInt(ev -> Json.num(ev, "minute")));
        return out;
    }

    private static String side(JsonObject ev) {
        return "away".equals(Json.str(ev, "side")) ? "away" : "home";
    }

    private static String serverType(String eventType) {
        return switch (String.valueOf(eventType)) {
            case "SCORE_CHANGE" -> "ball";
            case "RED_CARD", "YELLOW_RED_CARD" -> "redcard";
            case "YELLOW_CARD" -> "yellowcard";
            case "SUBSTITUTION" -> "zamena";
            default -> "attention";
        };
    }

    private boolean started(JsonObject m) {
        return !"NOT_STARTED".equals(Json.str(m, "status"));
    }

    private boolean ended(JsonObject m) {
        String s = Json.str(m, "status");
        return "ENDED".equals(s) || "CLOSED".equals(s);
    }

    private long eventTime(JsonObject m, JsonObject ev) {
        return Json.lng(m, "start") + Json.num(ev, "minute") * 60L;
    }

    // ------------------------------------------------------------------ REST: match_new_online.json

    private JsonObject online(JsonObject m) {
        JsonObject tournament = b.store.get("tournaments", Json.lng(m, "tournamentId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(m, "id"));
        o.addProperty("time", Json.lng(m, "start"));
        o.addProperty("state_id", Views.statusId(m));
        o.addProperty("state", String.valueOf(Json.str(m, "status")).toLowerCase());
        o.addProperty("status_id", Views.statusId(m));
        o.addProperty("status_name", Views.statusName(m));
        o.addProperty("final_type", Json.bool(m, "hadPenalties") ? "penalty" : "");
        o.addProperty("is_live", "LIVE".equals(Json.str(m, "status")));
        o.addProperty("category_id", Json.lng(m, "sportId"));
        boolean started = started(m);
        o.add("tabs", Json.of("online_tab", true, "chat_tab", true, "video_tab", !videos(Json.lng(m, "id")).isEmpty(),
                "table_tab", tournament != null, "stat_tab", started || !headToHead(m).isEmpty(), "arrangement_tab", !lineup(m, "home").isEmpty()));
        o.add("goals_by_periods", goalsByPeriods(m));
        o.add("tv", new JsonArray());
        o.add("tournament", Json.of("id", Json.lng(tournament, "id"), "name", Json.str(tournament, "name"),
                "season_id", TagsArea.tournamentSeasonId(tournament)));
        o.add("stadium", Json.of("tag_id", 0, "name", Json.str(m, "stadium"), "name_latin", Json.str(m, "stadium")));
        o.add("command1", onlineCommand(m, "home"));
        o.add("command2", onlineCommand(m, "away"));
        o.addProperty("playoff_type", 0);
        o.addProperty("is_broadcast_live", "LIVE".equals(Json.str(m, "status")));
        o.addProperty("live_link", "");
        o.add("referee", new JsonArray());
        o.add("same_stage", new JsonArray());
        o.add("messages", onlineMessages(m));
        return o;
    }

    private JsonArray goalsByPeriods(JsonObject m) {
        int duration = m.has("duration") ? Json.num(m, "duration") : 90;
        int[][] halves = new int[2][2];
        for (JsonObject ev : events(m)) {
            if (!"SCORE_CHANGE".equals(Json.str(ev, "type"))) continue;
            int half = Json.num(ev, "minute") <= duration / 2 ? 0 : 1;
            halves[half]["away".equals(side(ev)) ? 1 : 0]++;
        }
        JsonArray out = new JsonArray();
        if (!started(m)) return out;
        out.add(halves[0][0] + ":" + halves[0][1]);
        if (Json.num(m, "currentMinute") > duration / 2 || ended(m)) out.add(halves[1][0] + ":" + halves[1][1]);
        return out;
    }

    private JsonObject onlineCommand(JsonObject m, String side) {
        JsonObject sideObj = Json.obj(m, side);
        JsonObject team = team(m, side);
        JsonObject c = new JsonObject();
        c.addProperty("id", Json.lng(team, "id"));
        c.addProperty("tag_id", String.valueOf(Json.lng(team, "tagId")));
        c.addProperty("name", Json.str(team, "name"));
        c.addProperty("logo", Views.url(b, Json.str(team, "logo")));
        c.addProperty("score", Json.num(sideObj, "score"));
        c.addProperty("category_id", Json.lng(m, "sportId"));
        c.add("penalty_score", sideObj.get("penaltyScore"));
        c.addProperty("color1", "");
        c.addProperty("color2", "");
        JsonArray goals = new JsonArray();
        for (JsonObject ev : events(m)) {
            if (!"SCORE_CHANGE".equals(Json.str(ev, "type")) || !side.equals(side(ev))) continue;
            JsonObject p = player(Json.lng(ev, "playerId"));
            goals.add(Json.of("player_id", Json.lng(ev, "playerId"), "autogoal", false, "penalty", false,
                    "name", Json.str(p, "name"), "tag_id", Json.lng(p, "tagId"), "minute", Json.num(ev, "minute"),
                    "assist", new JsonArray()));
        }
        c.add("goals", goals);
        return c;
    }

    /** The text broadcast: the notes of the match's text online, else a line for each event. */
    private JsonArray onlineMessages(JsonObject m) {
        JsonArray out = new JsonArray();
        String onlineId = Json.str(m, "textOnlineId");
        JsonObject online = onlineId == null ? null : b.store.first("text_online", o -> onlineId.equals(Json.str(o, "id")));
        if (online != null) {
            List<JsonObject> notes = new ArrayList<>();
            Json.arr(online, "notes").forEach(n -> notes.add(n.getAsJsonObject()));
            notes.sort(Comparator.comparingLong((JsonObject n) -> Json.lng(n, "publishedAt")).reversed());
            for (JsonObject n : notes) {
                int minute = (int) Math.max(0, (Json.lng(n, "publishedAt") - Json.lng(m, "start")) / 60);
                out.add(Json.of("minute", minute, "type", Json.bool(n, "important") ? "attention" : "",
                        "content", Json.str(n, "content")));
            }
            return out;
        }
        List<JsonObject> events = events(m);
        for (int i = events.size() - 1; i >= 0; i--) {
            JsonObject ev = events.get(i);
            out.add(Json.of("minute", Json.num(ev, "minute"), "type", serverType(Json.str(ev, "type")),
                    "content", eventText(m, ev)));
        }
        return out;
    }

    private String eventText(JsonObject m, JsonObject ev) {
        JsonObject p = player(Json.lng(ev, "playerId"));
        String who = (p == null ? "" : Json.str(p, "name")) + " (" + Json.str(team(m, side(ev)), "name") + ")";
        return switch (String.valueOf(Json.str(ev, "type"))) {
            case "SCORE_CHANGE" -> "Гол! " + who;
            case "RED_CARD", "YELLOW_RED_CARD" -> "Удаление: " + who;
            case "YELLOW_CARD" -> "Предупреждение: " + who;
            case "SUBSTITUTION" -> "Замена: " + who;
            default -> who;
        };
    }

    // ------------------------------------------------------------------ REST: broadcast, line-ups, stats

    private JsonArray broadcast(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonObject ev : events(m)) {
            JsonObject p = player(Json.lng(ev, "playerId"));
            out.add(Json.of("minute", Json.num(ev, "minute"), "type", serverType(Json.str(ev, "type")), "is_auto", false,
                    "player_name", Json.str(p, "name"), "alt_name", Json.str(p, "name"), "opponent_name", null, "timestamp", eventTime(m, ev),
                    "team_id", Json.lng(team(m, side(ev)), "id"), "desc", eventText(m, ev), "assist", new JsonArray(),
                    "video", null));
        }
        return out;
    }

    private JsonObject arrangement(JsonObject m) {
        return Json.of("id", Json.lng(m, "id"), "showArrangement", !lineup(m, "home").isEmpty(),
                "command1", arrangementTeam(m, "home"), "command2", arrangementTeam(m, "away"));
    }

    /** A team of match_arrange.json: players by line ("players": {line: {number: player}}), no reserves kept. */
    private JsonObject arrangementTeam(JsonObject m, String side) {
        JsonObject team = team(m, side);
        JsonObject lines = new JsonObject();
        List<JsonObject> players = lineup(m, side);
        List<JsonObject> events = events(m);
        for (int i = 0; i < players.size(); i++) {
            JsonObject p = players.get(i);
            String line = String.valueOf(Json.str(p, "position"));
            JsonObject byLine = lines.has(line) ? lines.getAsJsonObject(line) : new JsonObject();
            long id = Json.lng(p, "id");
            int goals = (int) events.stream().filter(ev -> Json.lng(ev, "playerId") == id && "SCORE_CHANGE".equals(Json.str(ev, "type"))).count();
            int reds = (int) events.stream().filter(ev -> Json.lng(ev, "playerId") == id && Json.str(ev, "type").contains("RED")).count();
            byLine.add(String.valueOf(Json.num(p, "number")), Json.of("player_id", id, "tag_id", Json.lng(p, "tagId"),
                    "name", Json.str(p, "name"), "photo", null, "replacement", false, "card", 0, "red_card", reds,
                    "goal", goals, "position_x", 50, "position_y", 100 * (i + 1) / (players.size() + 1)));
            lines.add(line, byLine);
        }
        return Json.of("name", Json.str(team, "name"), "team_id", Json.lng(team, "id"), "players", lines, "reserve", new JsonArray());
    }

    private JsonObject stat(JsonObject m) {
        JsonObject tournament = b.store.get("tournaments", Json.lng(m, "tournamentId"));
        JsonObject out = new JsonObject();
        out.addProperty("id", Json.lng(m, "id"));
        out.addProperty("time", Json.lng(m, "start"));
        out.addProperty("status_id", Views.statusId(m));
        out.addProperty("status_name", Views.statusName(m));
        out.addProperty("category_id", Json.lng(m, "sportId"));
        out.addProperty("tournament_id", Json.lng(m, "tournamentId"));
        out.addProperty("tournament_name", Json.str(tournament, "name"));
        out.addProperty("score", Json.num(Json.obj(m, "home"), "score") + ":" + Json.num(Json.obj(m, "away"), "score"));
        out.add("command1", statCommand(m, "home"));
        out.add("command2", statCommand(m, "away"));
        out.addProperty("link", b.url() + "/match/" + Json.lng(m, "id") + "/");
        return out;
    }

    private JsonObject statCommand(JsonObject m, String side) {
        JsonObject team = team(m, side);
        List<JsonObject> events = events(m);
        JsonArray players = new JsonArray();
        for (JsonObject p : lineup(m, side)) {
            long id = Json.lng(p, "id");
            players.add(Json.of("name", Json.str(p, "name"), "tag_id", Json.lng(p, "tagId"), "mins", started(m) ? "90" : "0",
                    "goals", events.stream().filter(ev -> Json.lng(ev, "playerId") == id && "SCORE_CHANGE".equals(Json.str(ev, "type"))).count(),
                    "player_number", Json.num(p, "number"), "amplua", Views.amplua(p), "yellow_cards", 0,
                    "red_cards", events.stream().filter(ev -> Json.lng(ev, "playerId") == id && Json.str(ev, "type").contains("RED")).count()));
        }
        return Json.of("tag_id", String.valueOf(Json.lng(team, "tagId")), "name", Json.str(team, "name"),
                "logo", Views.url(b, Json.str(team, "logo")), "players", players, "goals", new JsonArray());
    }

    /**
     * match_betting.json: the 1X2 odds of the match by each asked bookmaker (bookmaker_id[]) that has
     * odds for it, in the order asked; links to the bookmaker's match page on this site.
     */
    private JsonArray betting(Call c) {
        long matchId = c.lng("match_id", 0);
        JsonArray out = new JsonArray();
        for (long bookmakerId : c.longs("bookmaker_id")) {
            JsonObject odds = b.store.first("bettingOdds", o -> Json.lng(o, "matchId") == matchId && Json.lng(o, "bookmakerId") == bookmakerId);
            JsonObject bookmaker = b.store.get("bookmakers", bookmakerId);
            if (odds == null || bookmaker == null) continue;
            String page = b.url() + "/bookmakers/" + bookmakerId + "/match/" + matchId;
            out.add(Json.of("bookmaker", Json.of("id", bookmakerId, "name", Json.str(bookmaker, "name"),
                            "logo", Views.url(b, Json.str(bookmaker, "logo")), "url", page, "match_url", page,
                            "button_url", page, "poll_button_url", page + "/bet", "broadcast_url", ""),
                    "odds", Json.of("first_team_win", Json.str(odds, "first"), "draw", Json.str(odds, "draw"),
                            "second_team_win", Json.str(odds, "second"))));
        }
        return out;
    }

    /** document.json: a site document's structure, its site paths (starting with '/') as this site's URLs. */
    private JsonObject document(long id) {
        JsonObject doc = b.store.get("documents", id);
        if (doc == null) throw new Reply.Failure(Reply.error(404, "No document " + id));
        JsonObject structure = new JsonObject();
        for (var e : Json.obj(doc, "structure").entrySet()) {
            String value = e.getValue().getAsString();
            structure.addProperty(e.getKey(), value.startsWith("/") ? Views.url(b, value) : value);
        }
        return Json.of("structure", structure);
    }

    private JsonObject teamsStat(JsonObject m) {
        return Json.of("first", teamStat(m, "home"), "second", teamStat(m, "away"));
    }

    private JsonObject teamStat(JsonObject m, String side) {
        List<JsonObject> events = events(m);
        long goals = events.stream().filter(ev -> side.equals(side(ev)) && "SCORE_CHANGE".equals(Json.str(ev, "type"))).count();
        long reds = events.stream().filter(ev -> side.equals(side(ev)) && Json.str(ev, "type").contains("RED")).count();
        long yellows = events.stream().filter(ev -> side.equals(side(ev)) && "YELLOW_CARD".equals(Json.str(ev, "type"))).count();
        boolean home = side.equals("home");
        return Json.of("shots_on_target", goals + 3, "shots_total", goals + 9, "corners", home ? 5 : 3, "penalties", 0,
                "fouls", home ? 11 : 13, "yellow_cards", yellows, "red_cards", reds, "substitutions", 0, "offsides", home ? 2 : 1,
                "possession", home ? 54 : 46);
    }

    /** Head-to-head: the stored matches between the two teams (by team id), newest first. */
    private JsonObject teamsMatches(Call c) {
        long first = c.lng("first_team_id", 0), second = c.lng("second_team_id", 0);
        List<JsonObject> matches = headToHead(first, second);
        matches.sort(Comparator.comparingLong((JsonObject m) -> Json.lng(m, "start")).reversed());
        int firstWins = 0, secondWins = 0, draws = 0;
        JsonArray list = new JsonArray();
        for (JsonObject m : matches) {
            int hs = Json.num(Json.obj(m, "home"), "score"), as = Json.num(Json.obj(m, "away"), "score");
            boolean firstHome = Json.lng(Json.obj(m, "home"), "teamId") == first;
            int fs = firstHome ? hs : as, ss = firstHome ? as : hs;
            if (fs > ss) firstWins++;
            else if (fs < ss) secondWins++;
            else draws++;
            JsonObject tournament = b.store.get("tournaments", Json.lng(m, "tournamentId"));
            list.add(Json.of("id", Json.lng(m, "id"), "start", Json.lng(m, "start"),
                    "tournament", Json.of("tag_id", Json.lng(tournament, "tagId"), "name", Json.str(tournament, "name")),
                    "first_team", h2hTeam(team(m, "home"), hs), "second_team", h2hTeam(team(m, "away"), as),
                    "win", hs > as ? "first" : hs < as ? "second" : "draw"));
        }
        JsonObject out = Json.of("matches", list, "total", matches.size(), "first_team_wins", firstWins,
                "second_team_wins", secondWins, "draws", draws);
        if (!matches.isEmpty()) out.add("first_match", Json.of("start", Json.lng(matches.get(matches.size() - 1), "start")));
        return out;
    }

    /** The ended matches between the two teams. */
    private List<JsonObject> headToHead(long first, long second) {
        return b.store.where("matches", m -> {
            long h = Json.lng(Json.obj(m, "home"), "teamId"), a = Json.lng(Json.obj(m, "away"), "teamId");
            return ended(m) && ((h == first && a == second) || (h == second && a == first));
        });
    }

    /**
     * The ended matches between the match's teams: before kickoff the stats tab shows them (the
     * app's MatchStatsFragment lists the teams' matches until the match starts).
     */
    private List<JsonObject> headToHead(JsonObject m) {
        return headToHead(Json.lng(Json.obj(m, "home"), "teamId"), Json.lng(Json.obj(m, "away"), "teamId"));
    }

    private static JsonObject h2hTeam(JsonObject team, int goals) {
        return Json.of("tag_id", Json.lng(team, "tagId"), "name", Json.str(team, "name"), "goals", goals);
    }

    // ------------------------------------------------------------------ REST: result and MVP votes

    private JsonObject resultVotes(long matchId) {
        int[] counts = new int[3];
        for (JsonObject v : b.store.where("matchResultVotes", v -> Json.lng(v, "matchId") == matchId)) {
            counts[Json.num(v, "result")]++;
        }
        return Json.of("first", counts[0], "draw", counts[1], "second", counts[2]);
    }

    /** result: "first" (home win), "draw" or "second" (guest win), as the app's Vote sends it; one vote a user and match. */
    private JsonObject voteResult(Call c) {
        JsonObject user = c.requireUser();
        long matchId = match(c.lng("id", 0)).get("id").getAsLong();
        int result = switch (String.valueOf(c.param("result"))) {
            case "first" -> 1;
            case "draw" -> 2;
            case "second" -> 3;
            default -> throw new Reply.Failure(Reply.error(400, "result is first, draw or second"));
        };
        long userId = Json.lng(user, "id");
        if (b.store.first("matchResultVotes", v -> Json.lng(v, "matchId") == matchId && Json.lng(v, "userId") == userId) != null) {
            return Json.of("result", false);
        }
        b.store.insert("matchResultVotes", Json.of("matchId", matchId, "userId", userId, "result", result - 1));
        return Json.of("result", true);
    }

    private boolean mvpOpen(JsonObject m) {
        return started(m) && !lineup(m, "home").isEmpty();
    }

    private JsonArray mvpPlayers(JsonObject m) {
        JsonArray out = new JsonArray();
        long matchId = Json.lng(m, "id");
        List<JsonObject> votes = b.store.where("mvpVotes", v -> Json.lng(v, "matchId") == matchId);
        List<JsonObject> events = events(m);
        // rating and bad_rating: the player's share of the best (worst) player votes, in per cent
        long goodAll = votes.stream().filter(v -> !Json.bool(v, "bad")).count(), badAll = votes.size() - goodAll;
        for (String side : new String[]{"home", "away"}) {
            JsonObject team = team(m, side);
            for (JsonObject p : lineup(m, side)) {
                long id = Json.lng(p, "id");
                long good = votes.stream().filter(v -> Json.lng(v, "playerId") == id && !Json.bool(v, "bad")).count();
                long bad = votes.stream().filter(v -> Json.lng(v, "playerId") == id && Json.bool(v, "bad")).count();
                out.add(Json.of("id", id, "name", Json.str(p, "name"), "amplua", 0, "player_number", Json.num(p, "number"),
                        "team_name", Json.str(team, "name"), "rating", goodAll == 0 ? 0 : good * 100 / goodAll, "bad_rating", badAll == 0 ? 0 : bad * 100 / badAll, "num_votes", good,
                        "num_bad_votes", bad, "photo", null,
                        "goals", events.stream().filter(ev -> Json.lng(ev, "playerId") == id && "SCORE_CHANGE".equals(Json.str(ev, "type"))).count(),
                        "goal_passes", 0));
            }
        }
        return out;
    }

    /** bad: "1" for the worst player, else the best one; one vote of each kind a user and match. */
    private JsonObject voteMvp(Call c) {
        JsonObject user = c.requireUser();
        JsonObject m = match(c.lng("id", 0));
        long matchId = Json.lng(m, "id"), playerId = c.lng("player_id", 0), userId = Json.lng(user, "id");
        boolean bad = "1".equals(c.param("bad")) || "true".equals(c.param("bad"));
        boolean inLineup = lineup(m, "home").stream().anyMatch(p -> Json.lng(p, "id") == playerId)
                || lineup(m, "away").stream().anyMatch(p -> Json.lng(p, "id") == playerId);
        if (!mvpOpen(m) || !inLineup) return Json.of("result", false);
        if (b.store.first("mvpVotes", v -> Json.lng(v, "matchId") == matchId && Json.lng(v, "userId") == userId
                && Json.bool(v, "bad") == bad) != null) {
            return Json.of("result", false);
        }
        b.store.insert("mvpVotes", Json.of("matchId", matchId, "userId", userId, "playerId", playerId, "bad", bad));
        return Json.of("result", true);
    }

    // ------------------------------------------------------------------ REST: videos

    private JsonArray videos(long matchId) {
        JsonArray out = new JsonArray();
        for (JsonObject v : b.store.where("match_videos", v -> Json.lng(v, "matchId") == matchId)) {
            long id = Json.lng(v, "id");
            int likes = Json.num(v, "likes") + b.store.where("videoLikes", l -> Json.lng(l, "videoId") == id).size();
            out.add(Json.of("id", id, "src", Views.url(b, Json.str(v, "src")), "url", Views.url(b, Json.str(v, "src")),
                    "thumb", Views.url(b, Json.str(v, "thumb")), "title", Json.str(v, "title"),
                    "is_licensed", Json.bool(v, "licensed"), "likes_count", likes));
        }
        return out;
    }

    private JsonObject likeVideo(Call c) {
        long id = c.lng("id", 0);
        if (b.store.get("match_videos", id) == null) throw new Reply.Failure(Reply.error(404, "No video " + id));
        b.store.insert("videoLikes", Json.of("videoId", id));
        return Json.of("result", true);
    }

    // ------------------------------------------------------------------ GraphQL: followed matches

    /** Owner of the guest subscriptions: the device that is not signed in (the stand-in serves one). */
    private static final long GUEST = 0;

    private JsonArray subscriptions(long owner) {
        JsonArray out = new JsonArray();
        for (JsonObject s : b.store.where("matchSubscriptions", s -> Json.lng(s, "owner") == owner)) {
            out.add(Json.of("ID", String.valueOf(Json.lng(s, "matchId"))));
        }
        return out;
    }

    /** subscribeMatch / unsubscribeMatch(matchIDs) for the signed-in user, else for the guest; false for an unknown match. */
    private boolean subscribe(Gql.Op op, boolean follow) {
        JsonObject user = op.call.user();
        long owner = user == null ? GUEST : Json.lng(user, "id");
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(op.args(follow ? "subscribeMatch" : "unsubscribeMatch"), "matchIDs")) {
            ids.add(Long.parseLong(e.getAsString()));
        }
        for (long id : ids) if (b.store.get("matches", id) == null) return false;
        for (long id : ids) {
            b.store.remove("matchSubscriptions", s -> Json.lng(s, "owner") == owner && Json.lng(s, "matchId") == id);
            if (follow) b.store.insert("matchSubscriptions", Json.of("owner", owner, "matchId", id));
        }
        return true;
    }

    // ------------------------------------------------------------------ REST: chats

    private static String chatKey(String type, String id) {
        return (type == null || type.isEmpty() ? "match" : type) + "_" + id;
    }

    /** Messages of a chat, oldest first: the last `count` ones, or those before the message id `before`. */
    private JsonObject chat(Call c) {
        String key = chatKey(c.param("type"), c.require("id"));
        long before = c.lng("before", 0);
        int count = c.num("count", 40);
        List<JsonObject> messages = b.store.where("chats", m -> key.equals(Json.str(m, "chat"))
                && (before <= 0 || Json.lng(m, "id") < before));
        messages.sort(Comparator.comparingLong(m -> Json.lng(m, "id")));
        List<JsonObject> page = messages.subList(Math.max(0, messages.size() - count), messages.size());
        JsonArray out = new JsonArray();
        for (JsonObject m : page) out.add(messageView(m));
        return Json.of("messages", out);
    }

    private JsonObject messageView(JsonObject m) {
        JsonObject user = b.store.get("users", Json.lng(m, "userId"));
        return Json.of("id", Json.lng(m, "id"), "user_id", Json.lng(m, "userId"), "user_name", Json.str(user, "nick"),
                "posted_time", Json.lng(m, "postedTime"), "timestamp", Json.lng(m, "postedTime"),
                "content", Json.str(m, "content"));
    }

    /** iphonechat/add: the stored message as JSON (it names its "content"), or "Unauthorized user". */
    private Object addMessage(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.bytes("text/plain; charset=utf-8", "Unauthorized user".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String text = c.param("message");
        if (text == null || text.isBlank()) throw new Reply.Failure(Reply.error(400, "message is empty"));
        String key = chatKey(c.param("chat_type"), c.require("object_id"));
        JsonObject m = b.store.insert("chats", Json.of("id", b.store.nextId("chats"), "chat", key,
                "userId", Json.lng(user, "id"), "content", text.trim(), "postedTime", System.currentTimeMillis() / 1000));
        JsonObject view = messageView(m);
        b.events.publish(CHAT_MESSAGES, Json.of("chat", key, "message", view));
        return view;
    }

    /** Match events for the match chat, each with the votes it got; the final whistle when it ended. */
    private JsonObject chatBroadcast(JsonObject m) {
        JsonArray out = new JsonArray();
        long matchId = Json.lng(m, "id");
        for (JsonObject ev : events(m)) {
            long eventId = eventId(m, ev);
            JsonObject p = player(Json.lng(ev, "playerId"));
            out.add(Json.of("id", eventId, "type", serverType(Json.str(ev, "type")), "timestamp", eventTime(m, ev),
                    "minutes", Json.num(ev, "minute") + "'", "first_player", Json.str(p, "name"), "second_player", null,
                    "description", eventText(m, ev), "video", null,
                    "poll_good_count", pollCount(matchId, eventId, true), "poll_bad_count", pollCount(matchId, eventId, false)));
        }
        if (ended(m)) {
            int duration = m.has("duration") ? Json.num(m, "duration") : 90;
            out.add(Json.of("id", matchId * 1000, "type", "finished", "timestamp", Json.lng(m, "start") + duration * 60L + 15 * 60L,
                    "minutes", duration + "'", "first_player", null, "second_player", null, "description", "Матч окончен",
                    "video", null, "poll_good_count", 0, "poll_bad_count", 0));
        }
        return Json.of("messages", out);
    }

    private static long eventId(JsonObject m, JsonObject ev) {
        return Json.lng(m, "id") * 1000 + Json.num(ev, "minute") * 10L + Math.abs(String.valueOf(Json.str(ev, "type")).hashCode() % 10);
    }

    private int pollCount(long matchId, long eventId, boolean good) {
        return b.store.where("chatEventVotes", v -> Json.lng(v, "matchId") == matchId && Json.lng(v, "eventId") == eventId
                && Json.bool(v, "result") == good).size();
    }

    private JsonObject voteChatEvent(Call c) {
        JsonObject user = c.requireUser();
        JsonObject m = match(c.lng("id", 0));
        long matchId = Json.lng(m, "id"), eventId = c.lng("event_id", 0), userId = Json.lng(user, "id");
        boolean known = events(m).stream().anyMatch(ev -> eventId(m, ev) == eventId);
        if (!known || ended(m) || b.store.first("chatEventVotes", v -> Json.lng(v, "eventId") == eventId
                && Json.lng(v, "userId") == userId) != null) {
            return Json.of("result", false);
        }
        b.store.insert("chatEventVotes", Json.of("matchId", matchId, "eventId", eventId, "userId", userId,
                "result", Boolean.parseBoolean(c.param("result"))));
        return Json.of("result", true);
    }

    /**
     * The chat socket: a "subscribe" packet for a channel "<lang>-public-<type>_<key>" is answered
     * with "subscription_succeeded"; messages added to that chat come as "chat_message" packets.
     */
    private final class ChatSocket extends WebSocketListener {
        private final Set<String> channels = new CopyOnWriteArraySet<>();
        private AutoCloseable subscription;

        ChatSocket(Call call) {
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            subscription = b.events.listen(CHAT_MESSAGES, e -> {
                String chat = Json.str(e, "chat");
                for (String channel : channels) {
                    if (channel.endsWith("-public-" + chat)) {
                        socket.send(Json.GSON.toJson(Json.of("event", "chat_message", "channel", channel,
                                "message", Json.obj(e, "message"))));
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject packet = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
            String channel = Json.str(packet, "channel");
            if (channel == null) return;
            if ("subscribe".equals(Json.str(packet, "event"))) {
                channels.add(channel);
                socket.send(Json.GSON.toJson(Json.of("event", "subscription_succeeded", "channel", channel)));
            } else if ("unsubscribe".equals(Json.str(packet, "event"))) {
                channels.remove(channel);
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            close();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            close();
        }

        private void close() {
            try {
                if (subscription != null) subscription.close();
            } catch (Exception ignored) {
                // the listener is gone either way
            }
        }
    }

    // ------------------------------------------------------------------ GraphQL

    private interface MatchView {
        JsonObject view(JsonObject m);
    }

    private JsonObject statQueries(Gql.Op op, MatchView view) {
        JsonObject m = b.store.get("matches", op.lng("id", 0));
        return Json.of("statQueries", Json.of("football", Json.of("match", m == null ? null : view.view(m))));
    }

    private JsonObject gqlTeam(JsonObject m, String side) {
        JsonObject team = team(m, side);
        JsonObject sideObj = Json.obj(m, side);
        return Json.of("__typename", "statTeamMatch",
                "team", Json.of("id", String.valueOf(Json.lng(team, "id")), "name", Json.str(team, "name"),
                        "logotype", Json.of("url", Views.url(b, Json.str(team, "logo"))),
                        "ubersetzer", Json.of("sportsId", Json.lng(team, "id"), "sportsTag", Json.lng(team, "tagId"))),
                "current_lineup", gqlLineupLines(m, side), "lineup", gqlLineupLines(m, side),
                "reserve_players", new JsonArray(),
                "stat", gqlStat(m, side), "score", Json.num(sideObj, "score"),
                "penaltyScore", Json.num(sideObj, "penaltyScore"));
    }

    private JsonObject gqlOnline(JsonObject m) {
        JsonObject tournament = b.store.get("tournaments", Json.lng(m, "tournamentId"));
        JsonObject o = Json.of("id", String.valueOf(Json.lng(m, "id")), "scheduledAtStamp", Json.lng(m, "start"),
                "matchStatus", Json.str(m, "status"), "periodId", Json.str(m, "periodId"), "roundName", Json.str(m, "round"),
                "home", gqlTeam(m, "home"), "away", gqlTeam(m, "away"),
                "season", Json.of("stages", Json.array(List.of(Json.of("type", "REGULAR"))),
                        "tournament", Json.of("__typename", "statTournament", "name", Json.str(tournament, "name"),
                                "country", Json.of("__typename", "statCountry", "actual", true, "name", "Россия", "iso2", "RU"),
                                "ubersetzer", Json.of("sportsId", Json.lng(tournament, "id"), "sportsTag", Json.lng(tournament, "tagId"))),
                        "ubersetzer", Json.of("sportsId", TagsArea.tournamentSeasonId(tournament))),
                "venue", Json.of("name", Json.str(m, "stadium"), "ubersetzer", Json.of("sportsTag", null)),
                "events", gqlEvents(m, true), "relatedMatch", null,
                "referees", new JsonArray(),
                "tabs", Json.of("online", true, "chat", true, "arrangement", !lineup(m, "home").isEmpty(),
                        "video", !videos(Json.lng(m, "id")).isEmpty(), "table", tournament != null, "stat", started(m) || !headToHead(m).isEmpty()),
                "ubersetzer", Json.of("sportsId", Json.lng(m, "id")));
        return o;
    }

    private JsonArray gqlEvents(JsonObject m, boolean goalsOnly) {
        JsonArray out = new JsonArray();
        int home = 0, away = 0;
        int duration = m.has("duration") ? Json.num(m, "duration") : 90;
        for (JsonObject ev : events(m)) {
            String type = Json.str(ev, "type");
            boolean goal = "SCORE_CHANGE".equals(type);
            if (goal) {
                if ("away".equals(side(ev))) away++;
                else home++;
            }
            if (goalsOnly && !goal) continue;
            JsonObject p = player(Json.lng(ev, "playerId"));
            JsonObject scorer = Json.of("__typename", "statPlayer", "name", Json.str(p, "name"),
                    "ubersetzer", Json.of("sportsId", Json.lng(p, "id"), "sportsTag", Json.lng(p, "tagId")));
            JsonObject value = switch (String.valueOf(type)) {
                case "SCORE_CHANGE" -> Json.of("__typename", "statScoreChange", "team", side(ev).toUpperCase(), "homeScore", home,
                        "awayScore", away, "matchTime", Json.num(ev, "minute"), "typeScore", "REGULAR", "goalScorerType", null,
                        "assist", null, "goalScorer", scorer);
                case "RED_CARD" -> Json.of("__typename", "statRedCard", "matchTime", Json.num(ev, "minute"),
                        "player", Json.of("name", Json.str(p, "name")), "team", side(ev).toUpperCase());
                case "YELLOW_RED_CARD" -> Json.of("__typename", "statYellowRedCard", "matchTime", Json.num(ev, "minute"),
                        "player", Json.of("name", Json.str(p, "name")), "team", side(ev).toUpperCase());
                case "YELLOW_CARD" -> Json.of("__typename", "statYellowCard", "matchTime", Json.num(ev, "minute"),
                        "player", Json.of("name", Json.str(p, "name")), "team", side(ev).toUpperCase());
                default -> Json.of("__typename", "statPeriodStart");
            };
            out.add(Json.of("periodId", Json.num(ev, "minute") <= duration / 2 ? "FIRST_HALF" : "SECOND_HALF", "value", value));
        }
        if (!goalsOnly && ended(m)) out.add(Json.of("periodId", "FULL_TIME", "value", Json.of("__typename", "statMatchEnded")));
        return out;
    }

    private JsonArray gqlLineupLines(JsonObject m, String side) {
        JsonArray out = new JsonArray();
        List<JsonObject> events = events(m);
        List<JsonObject> players = lineup(m, side);
        for (int i = 0; i < players.size(); i++) {
            JsonObject p = players.get(i);
            long id = Json.lng(p, "id");
            out.add(Json.of("__typename", "statLineupLine", "jersey_number", String.valueOf(Json.num(p, "number")),
                    "lineupStarting", true,
                    "coordinates", Json.of("application", Json.of("x", 50, "y", 100 * (i + 1) / (players.size() + 1))),
                    "player", Json.of("__typename", "statPlayer", "name", Json.str(p, "name"), "lastName", lastName(Json.str(p, "name")),
                            "fieldPosition", "FORWARD", "nationality", new JsonArray(), "logotype", null,
                            "ubersetzer", Json.of("sportsId", id, "sportsTag", Json.lng(p, "tagId"))),
                    "stat", Json.of("yellowCards", events.stream().filter(ev -> Json.lng(ev, "playerId") == id && "YELLOW_CARD".equals(Json.str(ev, "type"))).count(),
                            "redCards", events.stream().filter(ev -> Json.lng(ev, "playerId") == id && Json.str(ev, "type").contains("RED")).count(),
                            "goalsScored", events.stream().filter(ev -> Json.lng(ev, "playerId") == id && "SCORE_CHANGE".equals(Json.str(ev, "type"))).count(),
                            "minutesPlayed", started(m) ? Math.min(Json.num(m, "currentMinute"), 90) : 0, "assists", 0)));
        }
        return out;
    }

    private static String lastName(String name) {
        if (name == null) return "";
        int space = name.lastIndexOf(' ');
        return space < 0 ? name : name.substring(space + 1);
    }

    private JsonObject gqlStat(JsonObject m, String side) {
        JsonObject s = teamStat(m, side);
        return Json.of("ballPossession", Json.num(s, "possession"), "shotsOnTarget", Json.num(s, "shots_on_target"),
                "shotsOffTarget", Json.num(s, "shots_total") - Json.num(s, "shots_on_target"), "shotsBlocked", 1,
                "cornerKicks", Json.num(s, "corners"), "penaltyScored", 0, "penaltiesMissed", 0, "fouls", Json.num(s, "fouls"),
                "yellowCards", Json.num(s, "yellow_cards"), "redCards", Json.num(s, "red_cards"), "substitutions", 0,
                "offsides", Json.num(s, "offsides"));
    }

    private JsonObject gqlLineup(JsonObject m) {
        return Json.of("home", gqlTeam(m, "home"), "away", gqlTeam(m, "away"));
    }

    private JsonObject gqlTeamStats(JsonObject m) {
        return Json.of("home", gqlTeam(m, "home"), "away", gqlTeam(m, "away"));
    }

    private JsonObject gqlPlayerStats(JsonObject m) {
        return Json.of("home", gqlTeam(m, "home"), "away", gqlTeam(m, "away"));
    }
}
