/*
 * Backend stand-in (stubs/backend): the feed area of the site API: the index page (main_page.json,
 * laid out by main_page.json of the data), news/article/blog-post lists by type, sport, tag and the
 * user's favourites, single items, blogs, polls and votes, the personal feed, the recommender (its
 * pages of recommended documents and its event sink), and text broadcasts (GraphQL textOnline and
 * textOnlineSubscription; a live match's events add notes to its broadcast). Items live in the
 * collection "feed" ({type: news|article|blog_post, ...}).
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
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class FeedArea implements Area {

    private static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject o) -> Json.lng(o, "postedTime")).reversed();

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get("/stat/export/iphone/main_page.json", this::mainPage);
        r.get("/stat/export/iphone/{type}.json", this::list);
        r.get("/stat/export/iphone/{type}_item.json", this::item);
        r.get("/stat/export/iphone/blog_post.json", c -> one(c.lng("id", 0), "blog_post"));
        r.get("/stat/export/iphone/lenta.json", this::personalList);
        r.get("/stat/export/iphone/tag_lenta_with_filters.json", this::tagList);
        r.get("/stat/export/iphone/blog_info.json", this::blogInfo);
        r.get("/stat/export/iphone/blog_posts.json", c -> Json.of("posts",
                page(c, blogPosts(c.param("blog_name")), c.num("from", 0), c.num("count", 30))));
        r.get("/stat/export/iphone/objecttaglist.json", this::details);
        r.get("/stat/export/iphone/poll.json", c -> poll(c, pollById(c.lng("id", 0))));
        r.any("/stat/export/iphone/poll_user_status.json", this::pollStatus);
        r.any("/stat/export/iphone/poll_vote.json", this::pollVote);
        r.get("/stat/export/iphone/v1/personal_feed.json", this::personalFeed);
        r.get("/stat/export/iphone/personal_digest.json", this::personalDigest);
        r.get("/stat/export/iphone/match_snippet.json", this::matchSnippet);
        r.post("/recommender/feed/", this::recommendations);
        r.post("/recommender/", c -> {
            b.store.insert("recommender_events", Json.of("body", c.json(), "userId", Json.lng(c.user(), "id")));
            return Json.of("result", "ok");
        });
        r.query("textOnline", this::textOnline);
        r.subscription("textOnlineSubscription", (op, emit) -> {
            String id = op.str("id");
            if (online(id) == null) throw new Gql.Error("No text broadcast " + id);
            return b.events.listen(textOnlineTopic(id), emit);
        });
        b.events.listen(MatchCenterArea.MATCH_EVENTS, this::noteFromMatchEvent);
    }

    // ---------------------------------------------------------------- lists

    private static String typeOf(String urlType) {
        return switch (urlType) {
            case "news", "mainnews" -> "news";
            case "materials", "material", "article", "articles" -> "article";
            case "category_blog_posts", "category_blog_popular_posts", "blog_posts", "blogs", "posts", "blog_post" -> "blog_post";
            default -> null;
        };
    }

    private static String keyOf(String urlType) {
        return switch (urlType) {
            case "news" -> "news";
            case "mainnews" -> "mainnews";
            case "materials" -> "materials";
            default -> "posts";
        };
    }

    private List<JsonObject> items(Predicate<JsonObject> p, Comparator<JsonObject> order) {
        List<JsonObject> list = b.store.where("feed", p);
        list.sort(order);
        return list;
    }

    private JsonArray page(Call c, List<JsonObject> sorted, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < sorted.size() && out.size() < count; i++) out.add(Views.feed(b, sorted.get(i)));
        return out;
    }

    private Object list(Call c) {
        String urlType = c.param("type");
        String type = typeOf(urlType);
        if (type == null) return Reply.notFound(c.method, c.path);
        long sport = c.lng("category_id", 0);
        boolean mainOnly = urlType.equals("mainnews");
        Comparator<JsonObject> order = urlType.equals("category_blog_popular_posts")
                ? Comparator.comparingInt((JsonObject o) -> Json.num(o, "ratePlus") - Json.num(o, "rateMinus")).reversed().thenComparing(NEWEST)
                : NEWEST;
        List<JsonObject> sorted = c.has("blog_name") ? blogPosts(c.param("blog_name")) : items(o -> type.equals(Json.str(o, "type"))
                && (sport == 0 || Json.lng(o, "categoryId") == sport) && (!mainOnly || Json.bool(o, "main")), order);
        return Json.of(keyOf(urlType), page(c, sorted, c.num("from", 0), c.num("count", 30)), "total_count", sorted.size());
    }

    private List<JsonObject> blogPosts(String blogName) {
        JsonObject blog = b.store.first("blogs", o -> Json.str(o, "name").equals(blogName));
        if (blog == null) throw new Reply.Failure(Reply.error(404, "No blog " + blogName));
        return items(o -> "blog_post".equals(Json.str(o, "type")) && Json.lng(o, "blogId") == Json.lng(blog, "id"), NEWEST);
    }

    private Object item(Call c) {
        String type = typeOf(c.param("type"));
        if (type == null) return Reply.notFound(c.method, c.path);
        return one(c.lng("id", 0), type);
    }

    private Object one(long id, String type) {
        JsonObject item = b.store.first("feed", o -> Json.lng(o, "id") == id && type.equals(Json.str(o, "type")));
        if (item == null) return Reply.error(404, "No " + type + " " + id);
        return Views.feed(b, item);
    }

    private Object personalList(Call c) {
        JsonObject me = c.requireUser();
        String filter = c.param("type");
        String type = typeOf(filter == null ? "news" : filter);
        if (type == null) return Reply.error(400, "Unknown lenta type " + filter);
        JsonArray favs = Json.arr(me, "favTags");
        JsonArray blogs = Json.arr(me, "blogSubscriptions");
        List<JsonObject> sorted = items(o -> type.equals(Json.str(o, "type"))
                && (tagged(o, favs) || type.equals("blog_post") && Json.contains(blogs, Json.lng(o, "blogId"))), NEWEST);
        return Json.of("lenta", page(c, sorted, c.num("from", 0), c.num("count", 30)));
    }

    private static boolean tagged(JsonObject item, JsonArray tags) {
        for (JsonElement t : Json.arr(item, "tags")) if (Json.contains(tags, t.getAsLong())) return true;
        return false;
    }

    private Object tagList(Call c) {
        JsonArray tags = Json.array(c.longs("tag_id"));
        Set<String> types = c.params("available_content_types").stream().map(t -> t.equals("blog") ? "blog_post" : typeOf(t))
                .filter(t -> t != null).collect(Collectors.toSet());
        boolean mainOnly = c.flag("main_only");
        long fromTime = c.lng("from_time", 0);
        List<JsonObject> sorted = items(o -> tagged(o, tags) && (types.isEmpty() || types.contains(Json.str(o, "type")))
                && (!mainOnly || Json.bool(o, "main")) && (fromTime <= 0 || Json.lng(o, "postedTime") < fromTime), NEWEST);
        return Json.of("feed", page(c, sorted, 0, c.num("count", 30)));
    }

    // ---------------------------------------------------------------- index page

    private Object mainPage(Call c) {
        long sport = c.lng("section_id", 0);
        String name = c.param("section_name");
        if (name != null && !name.equals("main")) {
            JsonObject s = b.store.first("sports", o -> name.equals(Json.str(o, "webname")));
            if (s == null) return Reply.error(404, "No section " + name);
            sport = Json.lng(s, "id");
        }
        if (sport != 0 && b.store.get("sports", sport) == null) return Reply.error(404, "No section " + sport);
        String layout = sport == 0 ? "main" : "sport";
        JsonArray sections = new JsonArray();
        JsonObject me = c.user();
        for (JsonObject block : b.store.where("main_page", o -> layout.equals(Json.str(o, "section")))) {
            // the app reads a section (IndexPageSection) and its matches, videos and trends with its
            // snake_case naming; feed items and polls carry their own names (@SerializedName)
            sections.add(Json.of("title", Json.str(block, "title"), "button_title", Json.str(block, "buttonTitle"),
                    "doc_type_id", Json.num(block, "docTypeId"), "items", blockItems(block, sport, me)));
        }
        return sections;
    }

    private JsonArray blockItems(JsonObject block, long sport, JsonObject me) {
        int count = block.has("count") ? Json.num(block, "count") : 10;
        JsonArray out = new JsonArray();
        switch (String.valueOf(Json.str(block, "source"))) {
            case "feed" -> {
                Set<String> types = new java.util.HashSet<>();
                Json.arr(block, "types").forEach(t -> types.add(t.getAsString()));
                boolean mainOnly = Json.bool(block, "mainOnly");
                items(o -> types.contains(Json.str(o, "type")) && (!mainOnly || Json.bool(o, "main"))
                        && (sport == 0 || Json.lng(o, "categoryId") == sport), NEWEST)
                        .stream().limit(count).forEach(o -> out.add(Views.feed(b, o)));
            }
            case "matches" -> {
                Set<String> dates = new java.util.HashSet<>();
                Json.arr(block, "days").forEach(d -> dates.add(b.store.today().plusDays(d.getAsLong()).toString()));
                Map<Long, JsonArray> byTournament = new LinkedHashMap<>();
                b.store.where("matches", m -> dates.contains(Json.str(m, "date")) && (sport == 0 || Json.lng(m, "sportId") == sport))
                        .stream().sorted(Comparator.comparingLong(m -> Json.lng(m, "start")))
                        .forEach(m -> byTournament.computeIfAbsent(Json.lng(m, "tournamentId"), k -> new JsonArray()).add(snake(Views.matchDto(b, m))));
                byTournament.values().forEach(out::add);
            }
            case "polls" -> b.store.where("polls", p -> true).stream().sorted(NEWEST).limit(count).forEach(p -> out.add(pollView(p, me)));
            case "videos" -> b.store.where("videos", v -> true).stream().sorted(NEWEST).limit(count).forEach(v -> {
                JsonObject o = Json.view(v);
                o.addProperty("docTypeId", 11);
                o.addProperty("link", Views.url(b, Json.str(v, "link")));
                o.addProperty("imageThumb", Views.url(b, Json.str(v, "imageThumb")));
                out.add(snake(o));
            });
            case "trends" -> b.store.where("trends", t -> true).stream().sorted(Comparator.comparingInt(t -> Json.num(t, "place")))
                    .limit(count).forEach(t -> {
                        JsonObject o = Json.view(t);
                        o.addProperty("docTypeId", 13);
                        o.addProperty("img", Views.url(b, Json.str(t, "img")));
                        out.add(snake(o));
                    });
            default -> {
            }
        }
        return out;
    }

    /** The object with its keys (and those of the objects in it) in snake_case, as the app's REST naming reads them. */
    static JsonElement snake(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(snake(x)));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
            out.add(kv.getKey().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), snake(kv.getValue()));
        }
        return out;
    }

    // ---------------------------------------------------------------- blogs, details

    private Object blogInfo(Call c) {
        JsonObject blog = c.has("blog_id") ? b.store.get("blogs", c.lng("blog_id", 0))
                : b.store.first("blogs", o -> Json.str(o, "name").equals(c.param("blog_name")));
        if (blog == null) return Reply.error(404, "No blog " + (c.has("blog_id") ? c.param("blog_id") : c.param("blog_name")));
        JsonObject me = c.user();
        JsonObject owner = b.store.get("users", Json.lng(blog, "userId"));
        JsonArray tags = new JsonArray();
        JsonArray blogTagIds = Json.arr(blog, "tags");
        for (int i = 0; i < blogTagIds.size(); i++) {
            JsonObject tag = Views.tag(b, blogTagIds.get(i).getAsLong());
            if (tag != null) tags.add(detailsTag(tag, blogTagIds.size() - i));
        }
        JsonArray authors = new JsonArray();
        Json.arr(blog, "authors").forEach(a -> authors.add(Json.of("user_id", a.getAsLong(),
                "user_name", Json.str(b.store.get("users", a.getAsLong()), "nick"))));
        return Json.of("id", Json.lng(blog, "id"), "name", Json.str(blog, "name"), "title", Json.str(blog, "title"),
                "subtitle", Json.str(blog, "subtitle"), "desc", Json.str(blog, "desc"), "icon", Views.url(b, Json.str(blog, "icon")),
                "tags", tags, "authors", authors, "category_id", Json.lng(blog, "categoryId"), "user_id", Json.lng(owner, "id"),
                "user_name", Json.str(owner, "nick"), "posted_time", Json.lng(blog, "postedTime"),
                "post_count", blogPosts(Json.str(blog, "name")).size(),
                "can_publish", me != null && Json.contains(Json.arr(blog, "authors"), Json.lng(me, "id")));
    }

    private Object details(Call c) {
        String type = typeOf(c.param("type") == null ? "" : c.param("type").replace("post", "blog_post").replace("blog_blog_post", "blog_post"));
        long id = c.lng("id", 0);
        JsonObject item = type == null ? null : b.store.first("feed", o -> Json.lng(o, "id") == id && type.equals(Json.str(o, "type")));
        if (item == null) return Reply.error(404, "No " + c.param("type") + " " + id);
        JsonArray tags = new JsonArray();
        JsonArray itemTagIds = Json.arr(item, "tags");
        for (int i = 0; i < itemTagIds.size(); i++) {
            JsonObject tag = Views.tag(b, itemTagIds.get(i).getAsLong());
            // the item lists its tags from the one it is most about: that one weighs most
            if (tag != null) tags.add(detailsTag(tag, itemTagIds.size() - i));
        }
        JsonArray related = new JsonArray();
        JsonArray itemTags = Json.arr(item, "tags");
        items(o -> Json.lng(o, "id") != id && "news".equals(Json.str(o, "type")) && tagged(o, itemTags), NEWEST)
                .stream().limit(5).forEach(o -> related.add(Views.feed(b, o)));
        return Json.of("tags", tags, "related", related);
    }

    /** A tag of objecttaglist.json as the app's feed Tag: name, picture, the app link of its page, its page on the site and its weight. */
    private JsonObject detailsTag(JsonObject tag, int weight) {
        long tagId = Json.lng(tag, "tagId");
        String type = Json.str(tag, "type");
        // a tag without a picture has an empty one (the app's Tag.img is never null)
        String img = Json.str(tag, "logo") == null ? "" : Json.str(tag, "logo");
        return Json.of("id", tagId, "name", Json.str(tag, "name"), "img", img,
                "applink", Views.APP_LINK_SCHEME + "://" + type + "/" + tagId, "url", b.url() + "/" + type + "/" + tagId + "/", "weight", weight);
    }

    // ---------------------------------------------------------------- polls

    private JsonObject pollById(long id) {
        JsonObject p = b.store.get("polls", id);
        if (p == null) throw new Reply.Failure(Reply.error(404, "No poll " + id));
        return p;
    }

    private Object poll(Call c, JsonObject p) {
        return pollView(p, c.user());
    }

    private long userVote(JsonObject p, JsonObject me) {
        if (me == null) return 0;
        JsonObject vote = b.store.first("poll_votes", v -> Json.lng(v, "pollId") == Json.lng(p, "id") && Json.lng(v, "userId") == Json.lng(me, "id"));
        return Json.lng(vote, "variantId");
    }

    /** A poll in the shape of the app's Poll: votes as text, state {code: "active"|"finished"}, variants with the user's choice. */
    private JsonObject pollView(JsonObject p, JsonObject me) {
        long chosen = userVote(p, me);
        int total = 0;
        for (JsonElement v : Json.arr(p, "variants")) total += Json.num(v.getAsJsonObject(), "votes");
        JsonArray variants = new JsonArray();
        for (JsonElement e : Json.arr(p, "variants")) {
            JsonObject v = e.getAsJsonObject();
            int votes = Json.num(v, "votes");
            JsonObject variant = Json.of("id", Json.lng(v, "id"), "title", Json.str(v, "title"), "votes", votes,
                    "votesPercent", total == 0 ? 0 : Math.round(votes * 100f / total), "selected", Json.lng(v, "id") == chosen);
            if (v.has("tagId")) {
                JsonObject tag = Views.tag(b, Json.lng(v, "tagId"));
                if (tag != null) variant.add("tag", Json.of("id", Json.lng(tag, "tagId"), "name", Json.str(tag, "name"), "img", Json.str(tag, "logo")));
            }
            variants.add(variant);
        }
        return Json.of("id", Json.lng(p, "id"), "title", Json.str(p, "title"), "brief", Json.str(p, "brief"), "votes", String.valueOf(total),
                "docTypeId", 14, "url", b.url() + "/poll/" + Json.lng(p, "id") + ".html", "commentsCount", Json.num(p, "commentsCount"),
                "authorizedOnly", true, "state", Json.of("code", Json.bool(p, "completed") ? "finished" : "active"),
                "postedTime", Json.lng(p, "postedTime"), "variants", variants);
    }

    private Object pollStatus(Call c) {
        return Json.of("userVariantId", userVote(pollById(c.lng("id", 0)), c.user()));
    }

    private Object pollVote(Call c) {
        JsonObject me = c.requireUser();
        JsonObject p = pollById(c.lng("id", 0));
        long variantId = c.lng("variant", 0);
        JsonObject variant = null;
        for (JsonElement e : Json.arr(p, "variants")) if (Json.lng(e.getAsJsonObject(), "id") == variantId) variant = e.getAsJsonObject();
        if (variant == null) return Reply.error(404, "No variant " + variantId + " in poll " + Json.lng(p, "id"));
        if (Json.bool(p, "completed")) return Json.of("status", 0, "error", Json.of("message", "Опрос завершён"));
        if (userVote(p, me) != 0) return Json.of("status", 0, "error", Json.of("message", "Вы уже голосовали"));
        b.store.insert("poll_votes", Json.of("pollId", Json.lng(p, "id"), "userId", Json.lng(me, "id"), "variantId", variantId));
        variant.addProperty("votes", Json.num(variant, "votes") + 1);
        return Json.of("status", 1, "error", null);
    }

    // ---------------------------------------------------------------- personal feed

    private Object personalFeed(Call c) {
        JsonObject me = c.user();
        JsonArray favs = me == null ? new JsonArray() : Json.arr(me, "favTags");
        long from = c.lng("from", 0);
        int count = c.num("count", 25);
        List<JsonObject> docs = new ArrayList<>(items(o -> favs.isEmpty() || tagged(o, favs), NEWEST));
        // Statuses join the docs once the stand-in writes them in the app's Status shape (text,
        // createTime, author objects); the stored ones are plain, so they are left out here.
        docs.sort(NEWEST);
        JsonArray out = new JsonArray();
        JsonObject last = null;
        for (JsonObject d : docs) {
            if (from > 0 && Json.lng(d, "postedTime") >= from) continue;
            if (out.size() >= count) break;
            JsonObject status = Json.obj(d, "_status");
            if (status != null) {
                JsonObject s = Json.view(status);
                s.add("user", Json.tree(Views.restUser(b, b.store.get("users", Json.lng(status, "userId")))));
                out.add(s);
                last = Json.of("time", Json.lng(status, "published"), "doc", Json.of("id", Json.lng(status, "id"), "type", "status"));
            } else {
                out.add(Views.feed(b, d));
                last = Json.of("time", Json.lng(d, "postedTime"), "doc", Json.of("id", Json.lng(d, "id"), "type", Views.objectClass(Json.str(d, "type"))));
            }
        }
        return Json.of("status", out.size() == 0 && from > 0 ? "ended" : "ok", "docs", out, "last_object", last);
    }

    // ---------------------------------------------------------------- personal digest

    /**
     * The personal digest of a user for a day (PersonalDigestApi): the news posted on that day (yyyy-MM-dd,
     * the stand-in's local date) with one of the user's favourite tags (any news when the user has none),
     * newest first, as {result: [{id, title, body}]}, the body the news' HTML.
     */
    private Object personalDigest(Call c) {
        JsonObject user = b.store.get("users", c.lng("user_id", 0));
        if (user == null) return Reply.error(404, "No user " + c.param("user_id"));
        java.time.LocalDate day;
        try {
            day = java.time.LocalDate.parse(c.require("date"));
        } catch (java.time.format.DateTimeParseException e) {
            return Reply.error(400, "Parameter date is not yyyy-MM-dd: " + c.param("date"));
        }
        JsonArray favs = Json.arr(user, "favTags");
        JsonArray result = new JsonArray();
        items(o -> "news".equals(Json.str(o, "type")) && (favs.isEmpty() || tagged(o, favs))
                && java.time.Instant.ofEpochSecond(Json.lng(o, "postedTime")).atZone(b.store.zone()).toLocalDate().equals(day), NEWEST)
                .forEach(o -> result.add(Json.of("id", Json.lng(o, "id"), "title", Json.str(o, "title"), "body", Json.str(o, "content"))));
        return Json.of("result", result);
    }

    // ---------------------------------------------------------------- recommender

    /**
     * A page of the recommender's feed (NewRecommenderApi.getRecommenderFeed): the news and blog posts
     * (the types it knows: "news", "post"), newest first, {@code limit} a page by the request's page.
     * Its pictures come over https, as the app keeps only those (RecommenderViewModel); the stand-in's
     * own picture URL with that scheme.
     */
    private Object recommendations(Call c) {
        JsonObject request = c.json().getAsJsonObject();
        int limit = Json.num(request, "limit") > 0 ? Json.num(request, "limit") : 20;
        JsonObject pagination = Json.obj(request, "pagination");
        int page = Math.max(1, Json.num(pagination, "page"));
        List<JsonObject> docs = items(o -> "news".equals(Json.str(o, "type")) || "blog_post".equals(Json.str(o, "type")), NEWEST);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < docs.size() && out.size() < limit; i++) {
            JsonObject d = docs.get(i);
            String type = Json.str(d, "type");
            long id = Json.lng(d, "id");
            String image = Views.url(b, Json.str(d, "imageTop"));
            out.add(Json.of("id", String.valueOf(id), "type", type.equals("news") ? "news" : "post", "title", Json.str(d, "title"),
                    "image", image == null ? null : image.replaceFirst("^http://", "https://"),
                    "section", Json.str(b.store.get("sports", Json.lng(d, "categoryId")), "webname"),
                    "comments", Json.num(d, "commentsCount"), "rate", Json.num(d, "ratePlus") - Json.num(d, "rateMinus"),
                    "ctime", Json.lng(d, "postedTime"), "url", b.url() + "/" + Views.objectClass(type) + "/" + id + ".html",
                    "applink", Views.feedAppLink(type, id)));
        }
        return Json.of("items", out, "pagination", Json.of("page", page, "seed", Json.str(pagination, "seed")));
    }

    // ---------------------------------------------------------------- match snippet

    private Object matchSnippet(Call c) {
        JsonObject m = b.store.get("matches", c.lng("id", 0));
        if (m == null) return Reply.error(404, "No match " + c.param("id"));
        JsonObject dto = Views.matchDto(b, m);
        JsonArray timeline = new JsonArray();
        for (JsonElement e : Json.arr(m, "timeline")) {
            JsonObject ev = e.getAsJsonObject();
            if (Json.num(ev, "minute") > Json.num(m, "currentMinute")) continue;
            String type = snippetEventType(Json.str(ev, "type"));
            if (type == null) continue;
            JsonObject player = b.store.get("players", Json.lng(ev, "playerId"));
            JsonObject team = b.store.get("teams", Json.lng(Json.obj(m, Json.str(ev, "side")), "teamId"));
            timeline.add(Json.of("minute", String.valueOf(Json.num(ev, "minute")), "type", type, "subtype", Json.str(ev, "subtype"),
                    "player_id", player == null ? null : String.valueOf(Json.lng(player, "id")), "player_name", Json.str(player, "name"),
                    "team_id", Json.lng(team, "id")));
        }
        JsonObject home = Json.obj(m, "home"), away = Json.obj(m, "away");
        return Json.of("id", Json.lng(m, "id"), "score", Json.num(home, "score") + ":" + Json.num(away, "score"),
                "status_id", Json.lng(dto, "statusId"), "status_name", Json.str(dto, "statusName"),
                "tournament_name", Json.str(dto, "tournamentName"), "stadium", Json.of("name", Json.str(m, "stadium")),
                "start", Json.of("timestamp", Json.lng(m, "start")),
                "command1", snippetTeam(m, "home"), "command2", snippetTeam(m, "away"), "time_line", timeline);
    }

    /** A match event's type as the snippet names it ("ball", "yellowcard", "redcard", "zamena"); null for events the snippet leaves out. */
    private static String snippetEventType(String type) {
        return switch (type == null ? "" : type) {
            case "SCORE_CHANGE" -> "ball";
            case "YELLOW_CARD" -> "yellowcard";
            case "RED_CARD" -> "redcard";
            case "SUBSTITUTION" -> "zamena";
            default -> null;
        };
    }

    private JsonObject snippetTeam(JsonObject m, String side) {
        JsonObject team = b.store.get("teams", Json.lng(Json.obj(m, side), "teamId"));
        JsonArray players = new JsonArray();
        for (JsonElement p : Json.arr(Json.obj(m, "lineups"), side)) {
            JsonObject player = b.store.get("players", p.getAsLong());
            if (player != null) players.add(Json.of("id", Json.lng(player, "id"), "tag_name", Json.str(player, "name"), "minute_started", 0));
        }
        return Json.of("id", Json.lng(team, "id"), "name", Json.str(team, "name"), "logo", Views.url(b, Json.str(team, "logo")),
                "players", players);
    }

    // ---------------------------------------------------------------- text broadcasts (GraphQL)

    static String textOnlineTopic(String onlineId) {
        return "textOnline:" + onlineId;
    }

    private JsonObject online(String id) {
        return id == null ? null : b.store.first("text_online", o -> id.equals(Json.str(o, "id")));
    }

    private JsonObject noteView(JsonObject online, JsonObject note) {
        return Json.of("__typename", "TextOnlineNote", "id", Json.str(note, "id"), "onlineID", Json.str(online, "id"),
                "title", String.valueOf(Json.str(note, "title") == null ? "" : Json.str(note, "title")),
                "content", noteBody(Json.str(note, "content")), "fixed", Json.bool(note, "fixed"), "important", Json.bool(note, "important"),
                "publishedAt", Json.of("epoch", Json.lng(note, "publishedAt")), "author", Json.tree(Views.gqlUser(b, Json.lng(note, "authorId"))));
    }

    /**
     * A note's content as the app reads it: a structured body (a JSON array of blocks, as text).
     * Notes written as HTML become one paragraph of their text, the HTML kept as the block's raw.
     */
    static String noteBody(String content) {
        if (content == null) content = "";
        if (content.trim().startsWith("[")) return content;
        String text = content.replaceAll("<[^>]*>", "").trim();
        JsonObject element = Json.of("type", "text", "value", Json.of("text", text, "format", new JsonObject()));
        JsonArray elements = new JsonArray();
        elements.add(element);
        JsonArray body = new JsonArray();
        body.add(Json.of("type", "paragraph", "value", Json.of("size", "normal", "elements", elements), "raw", content));
        return body.toString();
    }

    /** textOnline(id, before, amount, onlyImportant, order): notes newest first (or oldest with order ASC), paged by a cursor. */
    private JsonObject textOnline(Gql.Op op) {
        JsonObject online = online(op.str("id"));
        if (online == null) throw new Gql.Error("No text broadcast " + op.str("id"));
        boolean onlyImportant = op.bool("onlyImportant", false);
        long before = op.lng("before", 0);
        int amount = (int) op.lng("amount", 20);
        String order = op.str("order") == null ? "" : op.str("order").toUpperCase();
        boolean ascending = order.equals("OLD") || order.endsWith("ASC");
        List<JsonObject> notes = new ArrayList<>();
        Json.arr(online, "notes").forEach(n -> notes.add(n.getAsJsonObject()));
        Comparator<JsonObject> byTime = Comparator.comparingLong(n -> Json.lng(n, "publishedAt"));
        List<JsonObject> matching = notes.stream().filter(n -> !onlyImportant || Json.bool(n, "important"))
                .filter(n -> before <= 0 || (ascending ? Json.lng(n, "publishedAt") > before : Json.lng(n, "publishedAt") < before))
                .sorted(ascending ? byTime : byTime.reversed()).toList();
        List<JsonObject> page = matching.stream().limit(amount).toList();
        JsonArray list = new JsonArray();
        page.forEach(n -> list.add(noteView(online, n)));
        String endCursor = page.isEmpty() ? "" : String.valueOf(Json.lng(page.get(page.size() - 1), "publishedAt"));
        JsonArray authors = new JsonArray();
        Json.arr(online, "authors").forEach(a -> authors.add(Json.tree(Views.gqlUser(b, a.getAsLong()))));
        return Json.of("textOnlineQueries", Json.of("online", Json.of(
                "onlineInfo", Json.of("id", Json.str(online, "id"), "title", Json.str(online, "title"), "active", Json.bool(online, "active"),
                        "authors", authors),
                "notes", Json.of("pagination", Json.of("totalCount", matching.size(), "endCursor", endCursor,
                        "hasNextPage", matching.size() > page.size()), "list", list))));
    }

    /** A live match's event becomes a note of the match's text broadcast, sent to its subscribers. */
    private void noteFromMatchEvent(JsonObject event) {
        JsonObject m = Json.obj(event, "match");
        JsonObject online = online(Json.str(m, "textOnlineId"));
        if (online == null) return;
        JsonObject ev = Json.obj(event, "event");
        JsonObject player = b.store.get("players", Json.lng(ev, "playerId"));
        String title = switch (String.valueOf(Json.str(ev, "type"))) {
            case "SCORE_CHANGE" -> "Гол!";
            case "YELLOW_CARD" -> "Жёлтая карточка";
            case "RED_CARD" -> "Красная карточка";
            case "MATCH_ENDED" -> "Матч окончен";
            default -> "";
        };
        String text = Json.num(ev, "minute") + "' " + (player == null ? "" : Json.str(player, "name") + ". ")
                + "Счёт " + Json.num(Json.obj(m, "home"), "score") + ":" + Json.num(Json.obj(m, "away"), "score");
        JsonArray notes = Json.arr(online, "notes");
        long next = 0;
        for (JsonElement n : notes) next = Math.max(next, Long.parseLong(Json.str(n.getAsJsonObject(), "id")));
        JsonObject note = Json.of("id", String.valueOf(next + 1), "title", title, "content", "<p>" + text + "</p>", "fixed", false,
                "important", !title.isEmpty(), "publishedAt", System.currentTimeMillis() / 1000,
                "authorId", Json.arr(online, "authors").size() > 0 ? Json.arr(online, "authors").get(0).getAsLong() : 0);
        notes.add(note);
        online.add("notes", notes);
        b.events.publish(textOnlineTopic(Json.str(online, "id")), Json.of("textOnlineNotes",
                Json.of("action", "ADD", "note", noteView(online, note), "noteID", Json.str(note, "id"))));
    }
}
