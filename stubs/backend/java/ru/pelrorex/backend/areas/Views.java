/*
 * Backend stand-in (stubs/backend): how the stand-in's records look to the app, shared by the areas:
 * REST shapes in the field names of the app's Gson models (Feed, MatchDTO, SearchTagResult, ...) and
 * GraphQL objects with the field names that the Apollo adapters read.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Store;

/**
 * Builds new Gson objects from stored records. The builders fetch linked records from b.store by
 * id (author, blog, sport, team, tournament) and copy fields through the Json helpers. They pass
 * stored paths to url(), which leaves null, empty or absolute values as they are and prefixes
 * b.url() to the rest. statusId sets the numeric status fields and also picks statusName's text,
 * and matchDto and statMatch build each side through command and statTeam.
 */
public final class Views {

    public static final int TAG_TEAM = 1, TAG_PLAYER = 2, TAG_TOURNAMENT = 4;

    private Views() {
    }

    // ---------------------------------------------------------------- feed (REST Feed)

    public static int docTypeId(String type) {
        return switch (type) {
            case "news" -> 7;
            case "article" -> 3;
            case "blog_post" -> 1;
            case "status" -> 8;
            default -> 0;
        };
    }

    /** The site's name for a feed type ("material" for articles, as the app's paths say). */
    public static String objectClass(String type) {
        return type.equals("article") ? "material" : type;
    }

    /** The app's app link scheme (BuildConfig's ApplicationConfig.appLinkScheme). */
    public static final String APP_LINK_SCHEME = "sports";

    /** The app link that opens a feed item: news/&lt;id&gt;, material/&lt;id&gt; or blog_post/&lt;id&gt; (DocType.appLinkHost). */
    public static String feedAppLink(String type, long id) {
        return APP_LINK_SCHEME + "://" + objectClass(type) + "/" + id;
    }

    public static JsonObject feed(Backend b, JsonObject item) {
        Store s = b.store;
        String type = Json.str(item, "type");
        JsonObject author = s.get("users", Json.lng(item, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(item, "id"));
        o.addProperty("title", Json.str(item, "title"));
        o.addProperty("name", Json.str(item, "title"));
        o.addProperty("desc", Json.str(item, "desc"));
        // the site gives the embeds of the body (src="/...") in full; the data file holds their paths on the stand-in
        String content = Json.str(item, "content");
        o.addProperty("content", content == null ? null : content.replace("src=\"/", "src=\"" + b.url() + "/"));
        o.addProperty("docTypeId", docTypeId(type));
        o.addProperty("doc_type_id", docTypeId(type));
        o.addProperty("class", objectClass(type));
        o.addProperty("categoryId", Json.lng(item, "categoryId"));
        o.addProperty("postedTime", Json.lng(item, "postedTime"));
        int comments = s.where("comments", c -> Json.lng(c, "objectId") == Json.lng(item, "id")
                && objectClass(type).equals(objectClass(String.valueOf(Json.str(c, "objectType"))))).size();
        o.addProperty("commentsCount", Math.max(comments, Json.num(item, "commentsCount")));
        o.addProperty("commentCount", Math.max(comments, Json.num(item, "commentsCount")));
        o.addProperty("ratePlus", Json.num(item, "ratePlus"));
        o.addProperty("rateMinus", Json.num(item, "rateMinus"));
        o.addProperty("rateTotal", Json.num(item, "ratePlus") - Json.num(item, "rateMinus"));
        o.addProperty("hot", Json.bool(item, "hot"));
        o.addProperty("main", Json.bool(item, "main"));
        o.addProperty("canVote", true);
        o.addProperty("userId", Json.lng(item, "userId"));
        o.addProperty("userName", Json.str(author, "nick"));
        o.addProperty("nick", Json.str(author, "nick"));
        o.add("authors", item.has("authors") ? item.get("authors").deepCopy() : new JsonArray());
        o.addProperty("image", url(b, Json.str(item, "imageTop")));
        o.addProperty("imageTop", url(b, Json.str(item, "imageTop")));
        o.addProperty("imageThumb", url(b, Json.str(item, "imageTop")));
        o.addProperty("sourceLinkTitle", Json.str(item, "sourceLinkTitle"));
        o.addProperty("sourceLinkHref", url(b, Json.str(item, "sourceLinkHref")));
        o.addProperty("link", b.url() + "/" + objectClass(type) + "/" + Json.lng(item, "id") + ".html");
        o.add("tags", item.has("tags") ? item.get("tags").deepCopy() : new JsonArray());
        o.addProperty("applink", feedAppLink(type, Json.lng(item, "id")));
        if (item.has("structuredBody")) {
            // the site gives the pictures of the body in full; the data file holds their paths on the stand-in
            JsonArray body = item.getAsJsonArray("structuredBody").deepCopy();
            for (JsonElement block : body) {
                JsonObject value = Json.obj(block.getAsJsonObject(), "value");
                if ("image".equals(Json.str(block.getAsJsonObject(), "type")) && value != null) value.addProperty("source", url(b, Json.str(value, "source")));
            }
            o.add("structuredBody", body);
        }
        if (item.has("pollId")) o.addProperty("pollId", Json.lng(item, "pollId"));
        if (type.equals("blog_post")) {
            JsonObject blog = s.get("blogs", Json.lng(item, "blogId"));
            o.addProperty("postId", Json.lng(item, "id"));
            o.addProperty("blogId", Json.lng(item, "blogId"));
            o.addProperty("blogName", Json.str(blog, "name"));
            o.addProperty("blogTitle", Json.str(blog, "title"));
        }
        return o;
    }

    public static String url(Backend b, String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path;
        return b.url() + (path.startsWith("/") ? path : "/" + path);
    }

    // ---------------------------------------------------------------- tags

    /** A tag (team, player, tournament) by its tag id, as SearchTagResult; null if none. */
    public static JsonObject tag(Backend b, long tagId) {
        Store s = b.store;
        for (String[] kind : new String[][]{{"teams", "team"}, {"players", "player"}, {"tournaments", "tournament"}}) {
            JsonObject o = s.first(kind[0], x -> Json.lng(x, "tagId") == tagId || (tagId < 1000 && Json.lng(x, "id") == tagId));
            if (o != null) return tag(b, o, kind[1]);
        }
        return null;
    }

    public static JsonObject tag(Backend b, JsonObject o, String type) {
        JsonObject sport = b.store.get("sports", Json.lng(o, "sportId"));
        int tagType = switch (type) {
            case "team" -> TAG_TEAM;
            case "player" -> TAG_PLAYER;
            default -> TAG_TOURNAMENT;
        };
        JsonObject t = new JsonObject();
        t.addProperty("id", Json.lng(o, "id"));
        t.addProperty("tagId", Json.lng(o, "tagId"));
        t.addProperty("name", Json.str(o, "name"));
        t.addProperty("tagName", Json.str(o, "name"));
        t.addProperty("tagType", tagType);
        t.addProperty("type", type);
        t.addProperty("sportId", Json.lng(o, "sportId"));
        t.addProperty("sportName", Json.str(sport, "name"));
        t.addProperty("logo", url(b, Json.str(o, "logo")));
        return t;
    }

    /** All tags of the data (teams, players, tournaments) as SearchTagResult. */
    public static List<JsonObject> allTags(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        b.store.collection("tournaments").forEach(o -> out.add(tag(b, o, "tournament")));
        b.store.collection("teams").forEach(o -> out.add(tag(b, o, "team")));
        b.store.collection("players").forEach(o -> out.add(tag(b, o, "player")));
        return out;
    }

    /**
     * A player's role as the app's amplua code of the player's sport (AmpluaConfigurer): football and
     * the sports that share its codes 1 goalkeeper, 2 defender, 3 midfielder, 4 forward; hockey 1
     * goalkeeper, 2 defender, 3 forward (no midfielders). 0 is unknown (a coach, left out of line-ups).
     */
    public static int amplua(JsonObject player) {
        boolean hockey = Json.lng(player, "sportId") == 209;
        return switch (String.valueOf(Json.str(player, "position"))) {
            case "вратарь" -> 1;
            case "защитник" -> 2;
            case "полузащитник" -> hockey ? 0 : 3;
            case "нападающий" -> hockey ? 3 : 4;
            default -> 0;
        };
    }

    // ---------------------------------------------------------------- matches

    public static int statusId(JsonObject m) {
        String status = Json.str(m, "status");
        if ("LIVE".equals(status)) {
            return switch (String.valueOf(Json.str(m, "periodId"))) {
                case "HALF_TIME" -> 3;
                case "SECOND_HALF" -> 4;
                case "EXTRA_TIME_FIRST_HALF", "EXTRA_TIME_SECOND_HALF" -> 6;
                case "PENALTY_SHOOTOUT" -> 7;
                default -> 2;
            };
        }
        return switch (String.valueOf(status)) {
            case "NOT_STARTED" -> 1;
            case "ENDED", "CLOSED" -> 5;
            default -> 0;
        };
    }

    public static String statusName(JsonObject m) {
        return switch (statusId(m)) {
            case 1 -> "не начался";
            case 2 -> "1-й тайм";
            case 3 -> "перерыв";
            case 4 -> "2-й тайм";
            case 5 -> "окончен";
            default -> "идёт";
        };
    }

    /** A match as the REST MatchDTO. */
    public static JsonObject matchDto(Backend b, JsonObject m) {
        Store s = b.store;
        JsonObject tournament = s.get("tournaments", Json.lng(m, "tournamentId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.lng(m, "id"));
        o.addProperty("time", Json.lng(m, "start"));
        o.addProperty("statusId", statusId(m));
        o.addProperty("statusName", statusName(m));
        o.addProperty("stateId", statusId(m));
        o.addProperty("state", String.valueOf(Json.str(m, "status")).toLowerCase());
        o.addProperty("finalType", Json.bool(m, "hadPenalties") ? "penalty" : "");
        o.addProperty("categoryId", Json.lng(m, "sportId"));
        o.addProperty("tournamentId", Json.lng(m, "tournamentId"));
        o.addProperty("tournamentName", Json.str(tournament, "name"));
        o.addProperty("link", b.url() + "/match/" + Json.lng(m, "id") + "/");
        o.addProperty("priority", 0);
        o.addProperty("showCenter", 1);
        o.addProperty("showTeaser", 0);
        o.add("command1", command(b, m, "home"));
        o.add("command2", command(b, m, "away"));
        o.add("stadium", Json.of("name", Json.str(m, "stadium")));
        return o;
    }

    private static JsonObject command(Backend b, JsonObject m, String side) {
        JsonObject sideObj = Json.obj(m, side);
        JsonObject team = b.store.get("teams", Json.lng(sideObj, "teamId"));
        JsonObject c = new JsonObject();
        c.addProperty("id", Json.lng(team, "id"));
        c.addProperty("tagId", String.valueOf(Json.lng(team, "tagId")));
        c.addProperty("name", Json.str(team, "name"));
        c.addProperty("logo", url(b, Json.str(team, "logo")));
        c.addProperty("score", Json.num(sideObj, "score"));
        c.addProperty("penaltyWin", Json.bool(m, "hadPenalties") && side.equalsIgnoreCase(String.valueOf(Json.str(m, "winner"))));
        return c;
    }

    /** A match as the GraphQL statMatch (the fields of the match-center fragments). */
    public static JsonObject statMatch(Backend b, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "statMatch");
        o.addProperty("id", String.valueOf(Json.lng(m, "id")));
        o.addProperty("matchStatus", Json.str(m, "status"));
        o.add("periodId", m.get("periodId"));
        o.addProperty("currentMinute", String.valueOf(Json.num(m, "currentMinute")));
        o.addProperty("hadPenalties", Json.bool(m, "hadPenalties"));
        o.add("winner", m.get("winner"));
        o.addProperty("dateOnly", Json.bool(m, "dateOnly"));
        o.add("scheduledAt", dateTime(b, Json.lng(m, "start")));
        o.add("home", statTeam(b, m, "home"));
        o.add("away", statTeam(b, m, "away"));
        JsonObject tournament = b.store.get("tournaments", Json.lng(m, "tournamentId"));
        o.add("season", Json.of("__typename", "statSeason", "id", String.valueOf(Json.lng(m, "tournamentId")),
                "tournament", Json.of("__typename", "statTournament", "id", String.valueOf(Json.lng(m, "tournamentId")),
                        "name", Json.str(tournament, "name"))));
        return o;
    }

    private static JsonObject statTeam(Backend b, JsonObject m, String side) {
        JsonObject sideObj = Json.obj(m, side);
        JsonObject team = b.store.get("teams", Json.lng(sideObj, "teamId"));
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "statTeamMatch");
        o.addProperty("score", Json.num(sideObj, "score"));
        o.add("penaltyScore", sideObj.get("penaltyScore"));
        o.add("stat", Json.of("redCards", Json.num(sideObj, "redCards"), "yellowRedCards", Json.num(sideObj, "yellowRedCards")));
        o.add("team", Json.of("__typename", "statTeam", "id", String.valueOf(Json.lng(team, "id")), "name", Json.str(team, "name"),
                "logo", Json.of("url", url(b, Json.str(team, "logo")))));
        return o;
    }

    /** A feed item as the GraphQL interface "document" (documentNews, documentArticle, documentPost). */
    public static JsonObject gqlDocument(Backend b, JsonObject item) {
        String type = Json.str(item, "type");
        String typename = switch (type) {
            case "article" -> "documentArticle";
            case "blog_post" -> "documentPost";
            default -> "documentNews";
        };
        JsonObject sport = b.store.get("sports", Json.lng(item, "categoryId"));
        JsonObject rating = Json.of("__typename", "rating", "plus", Json.num(item, "ratePlus"), "minus", Json.num(item, "rateMinus"),
                "total", Json.num(item, "ratePlus") - Json.num(item, "rateMinus"));
        // the document type as the app's Document reads it: "news", "article", "post"
        String gqlType = switch (type) {
            case "blog_post" -> "post";
            default -> type;
        };
        JsonObject o = Json.of("__typename", typename, "id", String.valueOf(Json.lng(item, "id")), "type", gqlType,
                "title", Json.str(item, "title"), "published", dateTime(b, Json.lng(item, "postedTime")),
                "text", Json.str(item, "content"), "commentsCount", Json.num(item, "commentsCount"), "hot", Json.bool(item, "hot"),
                "pageInfo", Json.of("__typename", "pageInfo", "appLinks", new JsonArray(),
                        "mobileURL", b.url() + "/" + objectClass(type) + "/" + Json.lng(item, "id") + ".html"),
                "section", Json.of("__typename", "section", "id", String.valueOf(Json.lng(sport, "id")), "name", Json.str(sport, "name"),
                        "webname", Json.str(sport, "webname")),
                "contentOption", null, "rating", rating,
                "media", Json.str(item, "imageTop") == null ? "" : url(b, Json.str(item, "imageTop")),
                "topPicture", Json.str(item, "imageTop") == null ? null : Json.of("url", url(b, Json.str(item, "imageTop"))),
                "author", gqlUser(b, Json.lng(item, "userId")));
        if (type.equals("blog_post")) {
            JsonObject blog = b.store.get("blogs", Json.lng(item, "blogId"));
            o.add("blog", Json.of("__typename", "blog", "id", String.valueOf(Json.lng(blog, "id")), "name", Json.str(blog, "title"),
                    "webname", Json.str(blog, "name"), "subtitle", Json.str(blog, "subtitle")));
        }
        return o;
    }

    // ---------------------------------------------------------------- users and times (GraphQL)

    public static JsonObject dateTime(Backend b, long epochSeconds) {
        ZonedDateTime t = Instant.ofEpochSecond(epochSeconds).atZone(b.store.zone());
        return Json.of("__typename", "dateTime", "epoch", epochSeconds,
                "date", t.format(DateTimeFormatter.ISO_LOCAL_DATE), "time", t.format(DateTimeFormatter.ofPattern("HH:mm")));
    }

    /** A user as the GraphQL type "user"; null for an unknown id. */
    public static JsonElement gqlUser(Backend b, long userId) {
        JsonObject u = b.store.get("users", userId);
        if (u == null) return null;
        return Json.of("__typename", "user", "id", String.valueOf(userId), "nick", Json.str(u, "nick"),
                "url", b.url() + "/profile/" + userId + "/", "picture", Json.of("url", url(b, Json.str(u, "avatarUrl"))),
                "registered", dateTime(b, Json.lng(u, "registered")), "following", false);
    }

    /** A user as the app's REST user models read it (SignUpResult, SocialLoginData.Result, LoginData). */
    public static JsonObject restUser(Backend b, JsonObject u) {
        return Json.of("id", Json.lng(u, "id"), "nick", Json.str(u, "nick"), "login", Json.str(u, "login"),
                "avatarUrl", url(b, Json.str(u, "avatarUrl")));
    }
}
