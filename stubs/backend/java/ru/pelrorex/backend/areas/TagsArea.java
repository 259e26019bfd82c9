/*
 * Backend stand-in (stubs/backend): tags and their statistics pages. REST (the app's TransfersApi and
 * PlayoffApi paths, keys in the app's snake_case): transfers of a team, a tournament or all of them,
 * filtered by period, direction and confirmation and paged, the top transfers of the last days, and
 * the play-off bracket of a tournament with the series wins counted from the stored match scores.
 * Player and team names come from the stored players and teams. Team pages (the app's TeamApi): a
 * team's info with its last and next matches, its players with their positions, its statistics of a season
 * (players' goals and cards, goalkeepers' goals conceded), its seasons (one a tournament season of
 * the team's tournaments, id = the season's first year) and its calendar of a season, from the
 * stored matches. Tournament pages (the app's TournamentApi): a tournament's info (its play-off shown when one is stored), its seasons (id =
 * tournament id * 10000 + the season's first year), its table counted from the played matches
 * (3 points a win, 1 a draw), its calendar by rounds and its scorers and cards from the played matches' timelines. Player pages (the app's PlayerApi): a player's info, the
 * seasons of the player's team, the player's played matches of a season (those whose line-up names the player)
 * with the goals and cards of the match timeline, and the career by tournament seasons. Favourite tags of the signed-in user
 * (GraphQL getFavoriteTags, addFavoriteTags, removeFavoriteTags): the user's "favTags", which the
 * profile area reads too.
 * Custom pages of a tag (GraphQL tagCustomPageList, tagCustomPage): the pages of data/customPages.json
 * by object type and id, disabled ones too (the app drops those), and one page's body by its hru. Race tournaments
 * (auto, biathlon: data/raceSeasons.json, racers.json, raceTeams.json) answer the same tournament paths by their tag:
 * the seasons, a season's calendar of stages and races with each race's winner, and its standings counted from the
 * races' results.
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
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class TagsArea implements Area {

    private static final String P = "/stat/export/iphone/";
    /** Transfers on one page of transfers.json. */
    public static final int TRANSFERS_PAGE = 20;
    /** A match of a series that is over (the app's MatchStatus ids: 1 not started, 2-4 live, 5 over). */
    private static final int FINISHED = 5;

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get(P + "transfers.json", this::transfers);
        r.get(P + "transfers_top.json", this::transfersTop);
        r.get(P + "teaminfo_matches.json", c -> teamInfo(byTag("teams", c.lng("tag", 0))));
        r.get(P + "teamplayers.json", c -> teamPlayers(byTag("teams", c.lng("tag", 0))));
        r.get(P + "team_full_calendar_seasons.json", c -> teamSeasons(byTag("teams", c.lng("tag", 0)), c.lng("tournament_id", 0)));
        r.get(P + "team_full_calendar.json", this::teamCalendar);
        r.get(P + "team_stat.json", c -> teamStat(byTag("teams", c.lng("tag", 0)), c.lng("season_id", 0), c.lng("tournament_id", 0)));
        r.get(P + "tournament_info.json", c -> tournamentInfo(tournament(c)));
        r.get(P + "tournament_stat_seasons.json", c -> isRaces(c) ? raceSeasonList(c) : tournamentSeasons(tournament(c)));
        r.get(P + "stat_table.json", c -> raceSeason(c) != null ? raceTable(raceSeason(c)) : table(c.lng("id", 0)));
        r.get(P + "tournament_stat.json", c -> tournamentStat(tournament(c), c.lng("season_id", 0)));
        r.get(P + "tournament_calendar.json", c -> isRaces(c) ? raceCalendar(c) : tournamentCalendar(c));
        r.get(P + "tournament_calendar_seasons.json", this::raceSeasonList);
        r.get(P + "tournament_stat_season_disabled_months.json", c -> Json.of("disabled_months", new JsonArray()));
        r.query("getFavoriteTags", op -> Json.of("tagQueries", Json.of("subscriptions", Json.of("tags", favoriteTags(op.call.requireUser())))));
        r.query("addFavoriteTags", op -> Json.of("tagMutations", Json.of("subscribe", Json.of("status", subscribe(op, true)))));
        r.query("removeFavoriteTags", op -> Json.of("tagMutations", Json.of("unsubscribe", Json.of("status", subscribe(op, false)))));
        r.query("tagCustomPageList", op -> Json.of("customPageList", Json.array(customPages(op))));
        r.query("tagCustomPage", op -> Json.of("customPage", customPages(op).stream()
                .filter(p -> Json.str(p, "hru").equals(op.str("hru"))).findFirst().orElse(null)));
        r.get(P + "playoff.json", c -> playoff(c.lng("tournament", 0), c.lng("season_id", 0), c.lng("stage_id", 0)));
        r.get(P + "playerinfo.json", c -> playerInfo(byTag("players", c.lng("tag", 0))));
        r.get(P + "playerinfo_short.json", c -> playerShortInfo(byTag("players", c.lng("tag", 0))));
        r.get(P + "player_stat_seasons.json", c -> teamSeasons(b.store.get("teams", Json.lng(byTag("players", c.lng("tag", 0)), "teamId")), 0));
        r.get(P + "player_stat.json", c -> playerStat(byTag("players", c.lng("tag", 0)), c.lng("season_id", 0), c.lng("tournament_id", 0)));
        r.get(P + "player_career.json", c -> playerCareer(byTag("players", c.lng("tag", 0)), c.num("type", 0)));
        r.get(P + "tag_info.json", c -> tagInfo(c.lng("tag_id", 0)));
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

    // ------------------------------------------------------------------ team pages

    /** A team as the app's TeamInfo: its stadium, country, logo and its matches (the last played and the coming ones). */
    private JsonObject teamInfo(JsonObject team) {
        long id = Json.lng(team, "id");
        JsonArray matches = new JsonArray();
        List<JsonObject> own = teamMatches(id);
        JsonObject last = own.stream().filter(m -> Views.statusId(m) >= 5).reduce((a, x) -> x).orElse(null);
        if (last != null) matches.add(teamMatch(last, id));
        own.stream().filter(m -> Views.statusId(m) < 5).forEach(m -> matches.add(teamMatch(m, id)));
        return Json.of("id", id, "tag_id", Json.lng(team, "tagId"), "sport_id", Json.lng(team, "sportId"),
                "name", Json.str(team, "name"), "flag_id", Json.num(team, "countryId"), "city", Json.str(team, "city"),
                "stadium", Json.str(team, "stadium") == null ? null : Json.of("name", Json.str(team, "stadium")),
                "big_logo", Views.url(b, Json.str(team, "logo")), "bg_image", null,
                "trainers", coaches(id), "matches", matches, "type2", 1);
    }

    /** The players of a team, by their number. */
    private JsonArray teamPlayers(JsonObject team) {
        JsonArray out = new JsonArray();
        b.store.where("players", p -> Json.lng(p, "teamId") == Json.lng(team, "id")).stream()
                .sorted(Comparator.comparingInt(p -> Json.num(p, "number")))
                .forEach(p -> out.add(Json.of("player_id", Json.lng(p, "id"), "tag_id", Json.lng(p, "tagId"),
                        "name", Json.str(p, "name"), "player_number", Json.num(p, "number"), "amplua", Views.amplua(p),
                        "photo", "/storage/img/players/" + Json.lng(p, "id") + ".png")));
        return out;
    }

    /**
     * A team's statistics of a season and tournament (team_stat.json) from its played matches: its
     * players (goals and cards of the timelines) and its goalkeepers (goals conceded, clean sheets),
     * each with the matches of their line-ups, and the totals.
     */
    private JsonObject teamStat(JsonObject team, long seasonId, long tournamentId) {
        long teamId = Json.lng(team, "id");
        List<JsonObject> played = teamMatches(teamId).stream().filter(m -> Views.statusId(m) >= FINISHED
                && (tournamentId <= 0 || Json.lng(m, "tournamentId") == tournamentId)
                && (seasonId <= 0 || seasonId(Json.str(b.store.get("tournaments", Json.lng(m, "tournamentId")), "season")) == seasonId)).toList();
        JsonArray players = new JsonArray(), goalkeepers = new JsonArray();
        int[] all = new int[4], allGk = new int[5]; // matches, goals, yellow, red; matches, conceded, clean sheets, yellow, red
        for (JsonObject p : b.store.where("players", x -> Json.lng(x, "teamId") == teamId)) {
            long id = Json.lng(p, "id");
            int matches = 0, goals = 0, yellow = 0, red = 0, conceded = 0, clean = 0;
            for (JsonObject m : played) {
                boolean home = Json.lng(Json.obj(m, "home"), "teamId") == teamId;
                if (!Json.contains(Json.arr(Json.obj(m, "lineups"), home ? "home" : "away"), id)) continue;
                int against = Json.num(Json.obj(m, home ? "away" : "home"), "score");
                matches++;
                goals += events(m, id, "SCORE_CHANGE");
                yellow += events(m, id, "YELLOW_CARD");
                red += events(m, id, "RED_CARD");
                conceded += against;
                if (against == 0) clean++;
            }
            if (matches == 0) continue;
            JsonObject row = Json.of("id", id, "tag_id", Json.lng(p, "tagId"), "name", Json.str(p, "name"),
                    "number", Json.num(p, "number"), "logo", "/storage/img/players/" + id + ".png", "flag", new JsonArray(),
                    "matches", matches, "minutes", String.valueOf(matches * 90), "yellow_cards", yellow, "red_cards", red, "goal_passes", 0);
            if (Views.amplua(p) == 1) {
                row.addProperty("conceded_goals", conceded);
                row.addProperty("whitewash_match", clean);
                goalkeepers.add(row);
                allGk[0] += matches; allGk[1] += conceded; allGk[2] += clean; allGk[3] += yellow; allGk[4] += red;
            } else {
                row.addProperty("amplua", Views.amplua(p));
                row.addProperty("goals", goals);
                row.addProperty("goal_and_pass", goals);
                players.add(row);
                all[0] += matches; all[1] += goals; all[2] += yellow; all[3] += red;
            }
        }
        return Json.of("players_table_name", "Полевые игроки", "players", players,
                "players_all_stat", Json.of("matches", all[0], "goals", all[1], "goal_passes", 0, "goal_and_pass", all[1],
                        "yellow_cards", all[2], "red_cards", all[3]),
                "goalkeepers_table_name", "Вратари", "goalkeepers", goalkeepers,
                "goalkeepers_all_stat", Json.of("matches", allGk[0], "conceded_goals", allGk[1], "whitewash_match", allGk[2],
                        "yellow_cards", allGk[3], "red_cards", allGk[4], "goal_passes", 0));
    }

    /** The seasons of a team: one a season of its tournaments (or of the given one), with the tournaments it plays in it. */
    private JsonArray teamSeasons(JsonObject team, long tournamentId) {
        Map<String, JsonArray> seasons = new LinkedHashMap<>();
        for (long t : Json.longs(team, "tournamentIds")) {
            JsonObject tournament = b.store.get("tournaments", t);
            if (tournament == null || tournamentId != 0 && t != tournamentId) continue;
            seasons.computeIfAbsent(Json.str(tournament, "season"), k -> new JsonArray())
                    .add(Json.of("id", t, "name", Json.str(tournament, "name")));
        }
        JsonArray out = new JsonArray();
        seasons.forEach((name, tournaments) -> out.add(Json.of("id", seasonId(name), "name", name,
                "start_year", seasonId(name), "tournaments", tournaments)));
        return out;
    }

    /** The matches of a team in a season (of one tournament, or of all), by time. */
    private JsonArray teamCalendar(Call c) {
        JsonObject team = byTag("teams", c.lng("tag", 0));
        long id = Json.lng(team, "id");
        long seasonId = c.lng("season_id", 0);
        long tournamentId = c.lng("tournament_id", 0);
        JsonArray out = new JsonArray();
        teamMatches(id).stream()
                .filter(m -> tournamentId == 0 || Json.lng(m, "tournamentId") == tournamentId)
                .filter(m -> seasonId == 0 || seasonId(Json.str(b.store.get("tournaments", Json.lng(m, "tournamentId")), "season")) == seasonId)
                .forEach(m -> out.add(teamMatch(m, id)));
        return out;
    }

    private List<JsonObject> teamMatches(long teamId) {
        return b.store.where("matches", m -> Json.lng(Json.obj(m, "home"), "teamId") == teamId
                        || Json.lng(Json.obj(m, "away"), "teamId") == teamId).stream()
                .sorted(Comparator.comparingLong(m -> Json.lng(m, "start"))).toList();
    }

    /** A match as the app's TeamMatch, its result (win, draw, lose) seen from the team once it is over. */
    private JsonObject teamMatch(JsonObject m, long teamId) {
        JsonObject tournament = b.store.get("tournaments", Json.lng(m, "tournamentId"));
        int status = Views.statusId(m);
        String result = "";
        if (status >= 5) {
            int own = Json.num(Json.obj(m, "home"), "score"), other = Json.num(Json.obj(m, "away"), "score");
            if (Json.lng(Json.obj(m, "away"), "teamId") == teamId) { int x = own; own = other; other = x; }
            result = own > other ? "win" : own < other ? "lose" : "draw";
        }
        return Json.of("id", Json.lng(m, "id"), "tournament_id", Json.lng(m, "tournamentId"),
                "tournament_name", Json.str(tournament, "name"), "season_id", seasonId(Json.str(tournament, "season")),
                "status_id", status, "status_name", Views.statusName(m), "result", result, "time", Json.lng(m, "start"),
                "command1", command(m, "home"), "command2", command(m, "away"));
    }

    private JsonObject command(JsonObject m, String side) {
        JsonObject s = Json.obj(m, side);
        JsonObject team = b.store.get("teams", Json.lng(s, "teamId"));
        boolean started = Views.statusId(m) > 1;
        return Json.of("name", Json.str(team, "name"), "logo", Views.url(b, Json.str(team, "logo")),
                "tag_id", Json.lng(team, "tagId"), "score", started ? Json.num(s, "score") : 0);
    }

    /** A season's id: its first year ("2024/2025" is 2024). */
    private static int seasonId(String season) {
        return season == null || season.length() < 4 ? 0 : Integer.parseInt(season.substring(0, 4));
    }

    // ------------------------------------------------------------------ player pages

    /** A player as the app's PlayerInfo: position, club logo and the totals of the played matches. */
    private JsonObject playerInfo(JsonObject p) {
        JsonObject team = b.store.get("teams", Json.lng(p, "teamId"));
        List<JsonObject> matches = playerMatches(p, 0, 0);
        JsonObject total = playerTotal(matches, p);
        // plus-minus: his team's goals less those against it in the matches he played (the data has no shifts)
        int plusMinus = 0;
        for (JsonObject m : matches) {
            int diff = Json.num(Json.obj(m, "home"), "score") - Json.num(Json.obj(m, "away"), "score");
            plusMinus += Json.contains(Json.arr(Json.obj(m, "lineups"), "home"), Json.lng(p, "id")) ? diff : -diff;
        }
        JsonArray club = new JsonArray();
        if (team != null) club.add(Json.of("logo", Views.url(b, Json.str(team, "logo")), "big_logo", Views.url(b, Json.str(team, "logo"))));
        return Json.of("id", Json.lng(p, "id"), "tag_id", Json.lng(p, "tagId"), "sport_id", Json.lng(p, "sportId"),
                "name", Json.str(p, "name"), "amplua", String.valueOf(Views.amplua(p)), "avatar", "/storage/img/players/" + Json.lng(p, "id") + ".png",
                "bg_image", null, "flags", new JsonArray(), "teams", Json.of("club", club),
                "stat", Json.of("matches", Json.num(total, "matches_count"), "goals", Json.num(total, "goals"), "goal_passes", 0,
                        "goal_and_pass", Json.num(total, "goals"), "plus_minus", plusMinus),
                "tournament_types", careerTypes(p));
    }

    /** A player as the app's ShortPlayerInfo (the card of a line-ups pitch): birth date, height, weight and the totals of the played matches. */
    private JsonObject playerShortInfo(JsonObject p) {
        JsonObject total = playerTotal(playerMatches(p, 0, 0), p);
        String born = Json.str(p, "birthDate");
        return Json.of("name", Json.str(p, "name"), "birth_date", born == null ? null : born + " 00:00:00",
                "height", Json.str(p, "height"), "weight", Json.str(p, "weight"),
                "stat", Json.of("matches", Json.num(total, "matches_count"), "goals", Json.num(total, "goals"), "goal_passes", 0));
    }

    /** The played matches of a player's line-ups, by time (of one season and tournament, or of all). */
    private List<JsonObject> playerMatches(JsonObject p, long seasonId, long tournamentId) {
        long id = Json.lng(p, "id");
        return b.store.where("matches", m -> Views.statusId(m) >= FINISHED
                        && (Json.contains(Json.arr(Json.obj(m, "lineups"), "home"), id) || Json.contains(Json.arr(Json.obj(m, "lineups"), "away"), id))
                        && (tournamentId <= 0 || Json.lng(m, "tournamentId") == tournamentId)
                        && (seasonId <= 0 || seasonId(Json.str(b.store.get("tournaments", Json.lng(m, "tournamentId")), "season")) == seasonId))
                .stream().sorted(Comparator.comparingLong(m -> Json.lng(m, "start"))).toList();
    }

    /** The events of the match's timeline of the given type that name the player. */
    private static int events(JsonObject m, long playerId, String type) {
        int n = 0;
        for (JsonElement e : Json.arr(m, "timeline")) {
            JsonObject ev = e.getAsJsonObject();
            if (type.equals(Json.str(ev, "type")) && Json.lng(ev, "playerId") == playerId) n++;
        }
        return n;
    }

    /** A player's matches of a season (player_stat.json): each with its score and the player's goals and cards, and their totals. */
    private JsonObject playerStat(JsonObject p, long seasonId, long tournamentId) {
        List<JsonObject> matches = playerMatches(p, seasonId, tournamentId);
        long id = Json.lng(p, "id");
        JsonArray stats = new JsonArray();
        for (JsonObject m : matches) {
            JsonObject home = b.store.get("teams", Json.lng(Json.obj(m, "home"), "teamId"));
            JsonObject away = b.store.get("teams", Json.lng(Json.obj(m, "away"), "teamId"));
            stats.add(Json.of("match_id", Json.lng(m, "id"), "start_time", Json.lng(m, "start"),
                    "first_team_name", Json.str(home, "name"), "first_team_score", Json.num(Json.obj(m, "home"), "score"), "first_team_id", Json.lng(home, "id"),
                    "second_team_name", Json.str(away, "name"), "second_team_score", Json.num(Json.obj(m, "away"), "score"), "second_team_id", Json.lng(away, "id"),
                    "player_team_id", Json.lng(p, "teamId"), "minutes", Json.num(m, "duration"), "goals", events(m, id, "SCORE_CHANGE"),
                    "goal_passes", 0, "yellow_cards", events(m, id, "YELLOW_CARD"), "red_cards", events(m, id, "RED_CARD")));
        }
        return Json.of("stats", stats, "stat", playerTotal(matches, p));
    }

    private JsonObject playerTotal(List<JsonObject> matches, JsonObject p) {
        long id = Json.lng(p, "id");
        int minutes = 0, goals = 0, yellow = 0, red = 0;
        for (JsonObject m : matches) {
            minutes += Json.num(m, "duration");
            goals += events(m, id, "SCORE_CHANGE");
            yellow += events(m, id, "YELLOW_CARD");
            red += events(m, id, "RED_CARD");
        }
        return Json.of("matches_count", matches.size(), "minutes_played", minutes, "goals", goals, "goals_in_end", 0,
                "yellow_cards", yellow, "red_cards", red);
    }

    /** The tournament types (the app's TournamentTypes ids: the tournament's "careerType") of the tournaments a player has played in. */
    private JsonArray careerTypes(JsonObject p) {
        JsonArray out = new JsonArray();
        playerMatches(p, 0, 0).stream().map(m -> Json.num(b.store.get("tournaments", Json.lng(m, "tournamentId")), "careerType"))
                .distinct().sorted().forEach(out::add);
        return out;
    }

    /** A player's career (player_career.json) in the tournaments of a type (0: all): one row a season and tournament of the played matches, and the totals. */
    private JsonObject playerCareer(JsonObject p, int type) {
        JsonObject team = b.store.get("teams", Json.lng(p, "teamId"));
        Map<Long, List<JsonObject>> byTournament = new LinkedHashMap<>();
        for (JsonObject m : playerMatches(p, 0, 0)) {
            if (type != 0 && Json.num(b.store.get("tournaments", Json.lng(m, "tournamentId")), "careerType") != type) continue;
            byTournament.computeIfAbsent(Json.lng(m, "tournamentId"), k -> new ArrayList<>()).add(m);
        }
        JsonArray seasons = new JsonArray();
        byTournament.forEach((t, list) -> {
            JsonObject tournament = b.store.get("tournaments", t);
            JsonObject total = playerTotal(list, p);
            seasons.add(Json.of("name", Json.str(tournament, "season"), "team_tag_id", Json.lng(team, "tagId"),
                    "team_logo", Views.url(b, Json.str(team, "logo")), "team_name", Json.str(team, "name"),
                    "tournament_name", Json.str(tournament, "name"), "matches", list.size(), "goals", Json.num(total, "goals"),
                    "goal_passes", 0, "yellow_cards", Json.num(total, "yellow_cards"), "red_cards", Json.num(total, "red_cards")));
        });
        JsonObject all = playerTotal(byTournament.values().stream().flatMap(List::stream).toList(), p);
        return Json.of("players_all_stat", Json.of("matches", Json.num(all, "matches_count"), "goals", Json.num(all, "goals"),
                "goal_passes", 0, "yellow_cards", Json.num(all, "yellow_cards"), "red_cards", Json.num(all, "red_cards")), "seasons", seasons);
    }

    // ------------------------------------------------------------------ tournament pages

    /** The tournament of a request: by its tag ("tag") or its own id ("tournament", when no tag is given). */
    private JsonObject tournament(Call c) {
        long tag = c.lng("tag", 0);
        if (tag > 0) return byTag("tournaments", tag);
        long id = c.lng("tournament", 0);
        JsonObject t = b.store.get("tournaments", id);
        if (t == null) throw new Reply.Failure(Reply.error(404, "No tournament " + id));
        return t;
    }

    private JsonObject tournamentInfo(JsonObject t) {
        return Json.of("id", Json.lng(t, "id"), "name", Json.str(t, "name"), "tag_id", Json.lng(t, "tagId"),
                "sport_id", Json.lng(t, "sportId"), "logo", Views.url(b, Json.str(t, "logo")), "bg_image", null,
                "flags", new JsonArray(), "type", "1",
                "content", Json.of("show_feed", true, "show_stat_table", true,
                        "show_playoff", !b.store.where("playoffs", p -> Json.lng(p, "tournamentId") == Json.lng(t, "id")).isEmpty()));
    }

    /** A tournament's seasons, newest last (the app reverses them). */
    private JsonArray tournamentSeasons(JsonObject t) {
        JsonArray out = new JsonArray();
        out.add(Json.of("id", tournamentSeasonId(t), "name", Json.str(t, "season")));
        return out;
    }

    /** The id of a tournament's season as the tournament pages number it (tournament id * 10000 + its first year); the match page's table reads it too. */
    static long tournamentSeasonId(JsonObject t) {
        return Json.lng(t, "id") * 10000 + seasonId(Json.str(t, "season"));
    }

    /** The table of a tournament's season: its teams by points, then goal difference, then goals. */
    private JsonObject table(long seasonId) {
        JsonObject t = b.store.first("tournaments", x -> tournamentSeasonId(x) == seasonId);
        if (t == null) throw new Reply.Failure(Reply.error(404, "No season " + seasonId));
        long id = Json.lng(t, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject team : b.store.where("teams", x -> Json.contains(Json.arr(x, "tournamentIds"), id))) {
            long teamId = Json.lng(team, "id");
            int matches = 0, wins = 0, draws = 0, defeats = 0, goals = 0, conceded = 0;
            for (JsonObject m : teamMatches(teamId)) {
                if (Json.lng(m, "tournamentId") != id || Views.statusId(m) < 5) continue;
                boolean home = Json.lng(Json.obj(m, "home"), "teamId") == teamId;
                int own = Json.num(Json.obj(m, home ? "home" : "away"), "score");
                int other = Json.num(Json.obj(m, home ? "away" : "home"), "score");
                matches++;
                goals += own;
                conceded += other;
                if (own > other) wins++; else if (own == other) draws++; else defeats++;
            }
            rows.add(Json.of("id", teamId, "tag_id", Json.lng(team, "tagId"), "name", Json.str(team, "name"),
                    "logo", Views.url(b, Json.str(team, "logo")), "flag_id", Json.num(team, "countryId"), "url", "",
                    "group_name", "", "conference_name", "", "matches", matches, "wins", wins, "drawns", draws,
                    "defeats", defeats, "score", wins * 3 + draws, "goals", goals, "conceded_goals", conceded));
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> Json.num(r, "score"))
                .thenComparingInt(r -> Json.num(r, "goals") - Json.num(r, "conceded_goals"))
                .thenComparingInt(r -> Json.num(r, "goals")).reversed());
        JsonArray commands = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("place", i + 1);
            rows.get(i).addProperty("conference_place", i + 1);
            commands.add(rows.get(i));
        }
        JsonObject sport = b.store.get("sports", Json.lng(t, "sportId"));
        return Json.of("id", seasonId, "name", Json.str(t, "name"), "category_id", Json.lng(t, "sportId"),
                "category_name", Json.str(sport, "name"), "content", new JsonArray(), "commands", commands);
    }

    /**
     * The statistics of a tournament's season (tournament_stat.json) from its played matches: the scorers
     * ("bombardier", by goals of the timelines) and the players with cards ("violation"), each with the
     * matches of their line-ups. A season of another tournament has none.
     */
    private JsonObject tournamentStat(JsonObject t, long seasonId) {
        long id = Json.lng(t, "id");
        List<JsonObject> played = b.store.where("matches", m -> Json.lng(m, "tournamentId") == id && Views.statusId(m) >= FINISHED
                && (seasonId <= 0 || tournamentSeasonId(t) == seasonId));
        Map<Long, int[]> counts = new LinkedHashMap<>(); // player id -> matches, goals, yellow, red
        for (JsonObject m : played) {
            for (String side : new String[]{"home", "away"}) {
                for (long playerId : Json.longs(Json.obj(m, "lineups"), side)) {
                    int[] n = counts.computeIfAbsent(playerId, k -> new int[4]);
                    n[0]++;
                    n[1] += events(m, playerId, "SCORE_CHANGE");
                    n[2] += events(m, playerId, "YELLOW_CARD");
                    n[3] += events(m, playerId, "RED_CARD");
                }
            }
        }
        List<Long> scorers = counts.keySet().stream().filter(k -> counts.get(k)[1] > 0)
                .sorted(Comparator.comparingInt((Long k) -> -counts.get(k)[1]).thenComparingInt(k -> counts.get(k)[0])).toList();
        List<Long> booked = counts.keySet().stream().filter(k -> counts.get(k)[2] + counts.get(k)[3] > 0)
                .sorted(Comparator.comparingInt((Long k) -> -counts.get(k)[3]).thenComparingInt(k -> -counts.get(k)[2])).toList();
        JsonArray bombardier = new JsonArray();
        for (int i = 0; i < scorers.size(); i++) {
            int[] n = counts.get(scorers.get(i));
            bombardier.add(Json.of("place", i + 1, "player", statPlayer(b.store.get("players", scorers.get(i))), "matches", n[0],
                    "goals", n[1], "goal_passes", 0, "goal_and_pass", n[1], "avg_goals", (float) n[1] / n[0],
                    "penalty_count", 0, "yellow_cards", n[2], "red_cards", n[3]));
        }
        JsonArray violation = new JsonArray();
        for (int i = 0; i < booked.size(); i++) {
            int[] n = counts.get(booked.get(i));
            violation.add(Json.of("place", i + 1, "player", statPlayer(b.store.get("players", booked.get(i))), "matches", n[0],
                    "yellow_cards", n[2], "red_cards", n[3]));
        }
        return Json.of("bombardier", bombardier, "violation", violation, "players_with_numbers", true);
    }

    private JsonObject statPlayer(JsonObject p) {
        JsonObject team = b.store.get("teams", Json.lng(p, "teamId"));
        return Json.of("id", Json.lng(p, "id"), "tag_id", Json.lng(p, "tagId"), "name", Json.str(p, "name"),
                "number", String.valueOf(Json.num(p, "number")), "amplua", String.valueOf(Views.amplua(p)),
                "avatar", "/storage/img/players/" + Json.lng(p, "id") + ".png", "team_id", Json.lng(team, "id"),
                "team_tag", Json.lng(team, "tagId"), "team_name", Json.str(team, "name"));
    }

    /** A tournament's matches of a season, by rounds in the order they are played. */
    private JsonArray tournamentCalendar(Call c) {
        JsonObject t = byTag("tournaments", c.lng("tag", 0));
        long id = Json.lng(t, "id");
        Map<String, JsonArray> rounds = new LinkedHashMap<>();
        b.store.where("matches", m -> Json.lng(m, "tournamentId") == id).stream()
                .sorted(Comparator.comparingLong(m -> Json.lng(m, "start")))
                .forEach(m -> rounds.computeIfAbsent(String.valueOf(Json.str(m, "round")), k -> new JsonArray()).add(Json.of(
                        "match_id", Json.lng(m, "id"), "begin_match", Json.lng(m, "start"), "match_date", Json.bool(m, "dateOnly"),
                        "match_status", Views.statusId(m), "team1", stageTeam(m, "home"), "team2", stageTeam(m, "away"))));
        JsonArray out = new JsonArray();
        rounds.forEach((name, matches) -> out.add(Json.of("name", name, "matches", matches)));
        return out;
    }

    private JsonObject stageTeam(JsonObject m, String side) {
        JsonObject s = Json.obj(m, side);
        JsonObject team = b.store.get("teams", Json.lng(s, "teamId"));
        return Json.of("command_title", Json.str(team, "name"), "command_flag_link", Views.url(b, Json.str(team, "logo")),
                "score", Views.statusId(m) > 1 ? Json.num(s, "score") : 0, "command_id_tag", Json.lng(team, "tagId"),
                "is_overtime", false, "is_penalty_win", false);
    }

    // ------------------------------------------------------------------ tag info

    /** A team's coaches (data/coaches.json) as the app's TeamInfo.Trainer. */
    private JsonArray coaches(long teamId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.store.where("coaches", x -> Json.lng(x, "teamId") == teamId)) {
            out.add(Json.of("tag_id", Json.lng(c, "tagId"), "name", Json.str(c, "name"), "flags", flags(c),
                    "photo", Views.url(b, "/storage/img/players/" + Json.lng(c, "id") + ".png")));
        }
        return out;
    }

    /** A tag as the app's TagInfo (tag_info.json, the page of a tag of type other): a team, player or tournament of the data, else a coach (tag type 0, other). */
    private JsonObject tagInfo(long tagId) {
        JsonObject t = Views.tag(b, tagId);
        JsonObject o = t == null ? b.store.first("coaches", x -> Json.lng(x, "tagId") == tagId)
                : b.store.get(Json.str(t, "type") + "s", Json.lng(t, "id"));
        if (o == null) throw new Reply.Failure(Reply.error(404, "No tag " + tagId));
        boolean person = t == null || Json.num(t, "tagType") == Views.TAG_PLAYER;
        return Json.of("id", Json.lng(o, "id"), "tag_id", Json.lng(o, "tagId"), "name", Json.str(o, "name"),
                "big_logo", Views.url(b, person ? "/storage/img/players/" + Json.lng(o, "id") + ".png" : Json.str(o, "logo")),
                "tag_type", t == null ? 0 : Json.num(t, "tagType"), "sport_id", Json.lng(o, "sportId"),
                "sport_name", Json.str(b.store.get("sports", Json.lng(o, "sportId")), "name"), "flag", flags(o));
    }

    /** The country flag of a stage, racer, team or coach (the app's Flag), none without a country. */
    private static JsonArray flags(JsonObject o) {
        JsonArray out = new JsonArray();
        if (Json.num(o, "countryId") > 0) out.add(Json.of("flag_id", Json.num(o, "countryId"), "flag_country", Json.str(o, "country")));
        return out;
    }

    // ------------------------------------------------------------------ race tournaments (auto, biathlon)

    /** Whether the request's tag is that of a race tournament (data/raceSeasons.json). */
    private boolean isRaces(Call c) {
        return !raceSeasons(c.lng("tag", 0)).isEmpty();
    }

    /** The seasons of a race tournament by its tag, oldest first. */
    private List<JsonObject> raceSeasons(long tag) {
        return b.store.where("raceSeasons", s -> Json.lng(s, "tournamentTagId") == tag).stream()
                .sorted(Comparator.comparingLong(s -> Json.lng(s, "id"))).toList();
    }

    /** The race season of a standings request (by its "id"), null for a season of another tournament. */
    private JsonObject raceSeason(Call c) {
        return b.store.get("raceSeasons", c.lng("id", 0));
    }

    /** The seasons of the calendar and of the standings alike, newest last (the app reverses them). */
    private JsonArray raceSeasonList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject s : raceSeasons(c.lng("tag", 0))) out.add(Json.of("id", Json.lng(s, "id"), "name", Json.str(s, "name")));
        return out;
    }

    /** A season's calendar: its stages with their races, a race with results over and its winner the first of them. */
    private JsonArray raceCalendar(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject s : raceSeasons(c.lng("tag", 0))) {
            if (Json.lng(s, "id") != c.lng("season_id", 0)) continue;
            for (JsonElement e : Json.arr(s, "stages")) {
                JsonObject stage = e.getAsJsonObject();
                JsonArray races = new JsonArray();
                for (JsonElement r : Json.arr(stage, "races")) {
                    JsonObject race = r.getAsJsonObject();
                    List<Long> results = Json.longs(race, "results");
                    boolean over = !results.isEmpty();
                    // the app's MatchStatus ids of a race ("гонка"): 29 not started, 30 over
                    races.add(Json.of("id", Json.lng(race, "id"), "type_name", Json.str(race, "type"), "time", Json.lng(race, "start"),
                            "status_id", over ? 30 : 29, "status_name", over ? "завершена" : "не началась",
                            "winner", over ? raceWinner(race, results.get(0)) : new JsonObject()));
                }
                out.add(Json.of("stage_name", Json.str(stage, "name"), "flags", flags(stage), "matches", races));
            }
        }
        return out;
    }

    /** The winner of a race: a racer with his team (if he has one), or the team of a relay. */
    private JsonObject raceWinner(JsonObject race, long id) {
        if (Json.bool(race, "relay")) {
            JsonObject team = b.store.get("raceTeams", id);
            return Json.of("logo", "", "name", Json.str(team, "name"), "team_logo", "", "team_name", "", "flags", flags(team));
        }
        JsonObject racer = b.store.get("racers", id);
        JsonObject team = b.store.get("raceTeams", Json.lng(racer, "teamId"));
        return Json.of("logo", "", "name", Json.str(racer, "name"), "flags", flags(racer),
                "team_logo", team == null ? "" : Views.url(b, Json.str(team, "logo")), "team_name", team == null ? "" : Json.str(team, "name"));
    }

    /**
     * The overall standings of a race season: the racers by the points of their places in its races
     * (the season's "points", first place first; relays and races with "points": false give none), and
     * the teams by the points of their racers.
     */
    private JsonObject raceTable(JsonObject season) {
        List<Long> points = Json.longs(season, "points");
        Map<Long, Integer> racers = new LinkedHashMap<>();
        for (JsonElement e : Json.arr(season, "stages")) {
            for (JsonElement r : Json.arr(e.getAsJsonObject(), "races")) {
                JsonObject race = r.getAsJsonObject();
                if (Json.bool(race, "relay") || race.has("points") && !Json.bool(race, "points")) continue;
                List<Long> results = Json.longs(race, "results");
                for (int i = 0; i < results.size(); i++) racers.merge(results.get(i), i < points.size() ? points.get(i).intValue() : 0, Integer::sum);
            }
        }
        Map<Long, Integer> teams = new LinkedHashMap<>();
        JsonArray players = new JsonArray();
        for (Map.Entry<Long, Integer> x : byPoints(racers)) {
            JsonObject racer = b.store.get("racers", x.getKey());
            JsonObject team = b.store.get("raceTeams", Json.lng(racer, "teamId"));
            if (team != null) teams.merge(Json.lng(team, "id"), x.getValue(), Integer::sum);
            players.add(Json.of("id", x.getKey(), "tag_id", Json.lng(racer, "tagId"), "name", Json.str(racer, "name"), "flags", flags(racer),
                    "place", players.size() + 1, "score", x.getValue(), "logo", "",
                    "team_name", team == null ? "" : Json.str(team, "name"), "team_logo", team == null ? null : Views.url(b, Json.str(team, "logo"))));
        }
        JsonArray commands = new JsonArray();
        for (Map.Entry<Long, Integer> x : byPoints(teams)) {
            JsonObject team = b.store.get("raceTeams", x.getKey());
            commands.add(Json.of("id", x.getKey(), "tag_id", Json.lng(team, "tagId"), "name", Json.str(team, "name"), "flags", flags(team),
                    "place", commands.size() + 1, "score", x.getValue(), "logo", Views.url(b, Json.str(team, "logo"))));
        }
        return Json.of("id", Json.lng(season, "id"), "name", Json.str(season, "tournament"), "players", players, "commands", commands);
    }

    private static List<Map.Entry<Long, Integer>> byPoints(Map<Long, Integer> points) {
        return points.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed()).toList();
    }

    // ------------------------------------------------------------------ favourite tags

    private JsonArray favoriteTags(JsonObject user) {
        JsonArray out = new JsonArray();
        for (long tagId : Json.longs(user, "favTags")) {
            JsonObject t = Views.tag(b, tagId);
            if (t == null) continue;
            String type = Json.str(t, "type");
            String objectId = String.valueOf(Json.lng(t, "id"));
            JsonObject linked = switch (type) {
                case "team" -> Json.of("__typename", "team", "teamID", objectId, "name", Json.str(t, "name"));
                case "player" -> Json.of("__typename", "person", "playerID", objectId, "personID", objectId, "name", Json.str(t, "name"));
                default -> Json.of("__typename", "tournament", "tournamentID", objectId, "name", Json.str(t, "name"));
            };
            out.add(Json.of("__typename", "tag", "id", String.valueOf(tagId),
                    "sport", Json.of("id", String.valueOf(Json.lng(t, "sportId")), "name", Json.str(t, "sportName")),
                    "subtype", type.equals("player") ? "PERSON" : type.toUpperCase(), "name", Json.str(t, "name"),
                    "subscribersAmount", b.store.where("users", u -> Json.contains(Json.arr(u, "favTags"), tagId)).size(),
                    "images", Json.of("logo", Json.str(t, "logo"), "bigLogo", Json.str(t, "logo")), "linkedEntity", linked));
        }
        return out;
    }

    /** Adds the tags of the mutation's ids to the user's favourites (or removes them); false for a tag the data does not know. */
    private boolean subscribe(Gql.Op op, boolean add) {
        JsonObject user = op.call.requireUser();
        if (!user.has("favTags") || !user.get("favTags").isJsonArray()) user.add("favTags", new JsonArray());
        JsonArray favs = user.getAsJsonArray("favTags");
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : op.var("ids").getAsJsonArray()) ids.add(Long.parseLong(e.getAsString()));
        if (ids.stream().anyMatch(id -> Views.tag(b, id) == null)) return false;
        for (long id : ids) {
            boolean has = Json.contains(favs, id);
            if (add && !has) favs.add(id);
            if (!add && has) {
                for (int i = favs.size() - 1; i >= 0; i--) if (favs.get(i).getAsLong() == id) favs.remove(i);
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ custom pages

    /** The custom pages of the operation's object (objectType, objectID), in the data's order. */
    private List<JsonObject> customPages(Gql.Op op) {
        return b.store.where("customPages", p -> Json.str(p, "objectType").equals(op.str("objectType"))
                && String.valueOf(Json.lng(p, "objectId")).equals(op.str("objectID")));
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
