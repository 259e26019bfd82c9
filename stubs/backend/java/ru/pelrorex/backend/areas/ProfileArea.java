/*
 * Backend stand-in (stubs/backend): the profile area (GraphQL userProfile, userNickname, userPosts,
 * userAuthorBlogs, userBlogsSubscriptions, userTagsSubscriptions). A profile is a user of "users"
 * (optional fields: firstName, middleName, lastName, age, sex, about, balls, stars, country, region,
 * city); its rating place is its rank by "rating" among all users; its best posts and posts are its
 * blog posts in "feed". Blogs where the user is the creator (blog.userId) or an author (blog.authors)
 * are its authorships; "blogSubscriptions" and "favTags" are its subscriptions. "following" and
 * "subscribed" are seen from the signed-in user (its "friends" and "blogSubscriptions").
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

public final class ProfileArea implements Area {

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.query("userProfile", op -> Json.of("userQueries", Json.of("byID", profile(op, op.lng("id", 0)))));
        r.query("userNickname", op -> {
            JsonObject u = b.store.get("users", op.lng("id", 0));
            return Json.of("userQueries", Json.of("byID", u == null ? null : Json.of("nick", Json.str(u, "nick"))));
        });
        r.query("userPosts", this::posts);
        r.query("userAuthorBlogs", op -> Json.of("blogQueries", Json.of("authorships",
                blogs(op, authorBlogs(op.lng("userID", 0)), op.lng("userID", 0)))));
        r.query("userBlogsSubscriptions", op -> {
            JsonObject u = b.store.get("users", op.lng("userID", 0));
            List<JsonObject> list = new ArrayList<>();
            if (u != null) Json.longs(u, "blogSubscriptions").forEach(id -> {
                JsonObject blog = b.store.get("blogs", id);
                if (blog != null) list.add(blog);
            });
            return Json.of("blogQueries", Json.of("subscriptions", blogs(op, list, op.lng("userID", 0))));
        });
        r.query("userTagsSubscriptions", this::tags);
    }

    // ---------------------------------------------------------------- profile

    private JsonObject profile(Gql.Op op, long id) {
        JsonObject u = b.store.get("users", id);
        if (u == null) return null;
        JsonObject me = op.call.user();
        long points = Json.lng(u, "rating");
        long place = 1 + b.store.where("users", o -> Json.lng(o, "rating") > points).size();
        JsonArray best = new JsonArray();
        userPosts(id).stream()
                .sorted(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "ratePlus") - Json.lng(p, "rateMinus")).reversed())
                .limit(3)
                .forEach(p -> best.add(Views.gqlDocument(b, p)));
        return Json.of("__typename", "user", "id", String.valueOf(id), "nick", Json.str(u, "nick"),
                "age", u.has("age") ? Json.num(u, "age") : null,
                "firstName", Json.str(u, "firstName"), "middleName", Json.str(u, "middleName"),
                "lastName", Json.str(u, "lastName"), "about", Json.str(u, "about"),
                "url", b.url() + "/profile/" + id + "/",
                "sex", u.has("sex") ? Json.str(u, "sex") : "NOT_SELECTED",
                "balls", Json.num(u, "balls"), "stars", Json.num(u, "stars"),
                "picture", Json.of("url", Views.url(b, Json.str(u, "avatarUrl"))),
                "registered", Views.dateTime(b, Json.lng(u, "registered")),
                "following", me != null && Json.contains(Json.arr(me, "friends"), id),
                "rate", Json.of("points", points, "place", place),
                "country", Json.obj(u, "country"), "region", Json.obj(u, "region"), "city", Json.obj(u, "city"),
                "bestPosts", best);
    }

    /** The user's blog posts, newest first. */
    private List<JsonObject> userPosts(long userId) {
        List<JsonObject> posts = b.store.where("feed", f -> "blog_post".equals(Json.str(f, "type")) && Json.lng(f, "userId") == userId);
        posts.sort(Comparator.comparingLong((JsonObject f) -> Json.lng(f, "postedTime")).reversed());
        return posts;
    }

    private JsonObject posts(Gql.Op op) {
        List<JsonObject> all = userPosts(op.lng("userID", 0));
        String lastId = op.str("lastID");
        int from = 0;
        if (lastId != null) {
            for (int i = 0; i < all.size(); i++) {
                if (String.valueOf(Json.lng(all.get(i), "id")).equals(lastId)) from = i + 1;
            }
        }
        int amount = (int) op.lng("amount", 20);
        List<JsonObject> page = all.subList(Math.min(from, all.size()), Math.min(from + amount, all.size()));
        JsonArray list = new JsonArray();
        page.forEach(p -> list.add(Views.gqlDocument(b, p)));
        return Json.of("postQueries", Json.of("byUserID", Json.of("posts", list,
                "lastId", page.isEmpty() ? (lastId == null ? "" : lastId) : String.valueOf(Json.lng(page.get(page.size() - 1), "id")),
                "totalCount", all.size(), "hasMore", from + page.size() < all.size())));
    }

    // ---------------------------------------------------------------- blogs

    private List<JsonObject> authorBlogs(long userId) {
        return b.store.where("blogs", blog -> Json.lng(blog, "userId") == userId || Json.contains(Json.arr(blog, "authors"), userId));
    }

    /** One page (1-based) of blogs as the GraphQL type "blogsList"; roles are those of the user whose list it is. */
    private JsonObject blogs(Gql.Op op, List<JsonObject> all, long userId) {
        int amount = (int) Math.max(1, op.lng("amount", 10));
        int page = (int) Math.max(1, op.lng("page", 1));
        int offset = (page - 1) * amount;
        JsonObject me = op.call.user();
        JsonArray list = new JsonArray();
        for (JsonObject blog : all.subList(Math.min(offset, all.size()), Math.min(offset + amount, all.size()))) {
            long blogId = Json.lng(blog, "id");
            long subscribers = b.store.where("users", u -> Json.contains(Json.arr(u, "blogSubscriptions"), blogId)).size();
            list.add(Json.of("__typename", "blog", "id", String.valueOf(blogId), "name", Json.str(blog, "title"),
                    "webname", Json.str(blog, "name"), "avatar", Json.of("url", Views.url(b, Json.str(blog, "icon"))),
                    "subscribed", me != null && Json.contains(Json.arr(me, "blogSubscriptions"), blogId),
                    "isCreator", Json.lng(blog, "userId") == userId,
                    "isAuthor", Json.contains(Json.arr(blog, "authors"), userId),
                    "isModerator", Json.contains(Json.arr(blog, "moderators"), userId),
                    "subscribersCount", subscribers));
        }
        return Json.of("__typename", "blogsList", "page", page, "offset", offset, "totalCount", all.size(),
                "hasMore", offset + list.size() < all.size(), "blogs", list);
    }

    // ---------------------------------------------------------------- tags

    private JsonObject tags(Gql.Op op) {
        JsonObject u = b.store.get("users", op.lng("userId", 0));
        List<Long> all = u == null ? List.of() : Json.longs(u, "favTags");
        String lastId = op.str("lastId");
        int from = lastId == null ? 0 : all.indexOf(Long.parseLong(lastId)) + 1;
        int amount = (int) op.lng("count", 20);
        JsonArray list = new JsonArray();
        List<Long> page = all.subList(Math.min(from, all.size()), Math.min(from + amount, all.size()));
        for (long tagId : page) {
            JsonObject tag = gqlTag(tagId);
            if (tag != null) list.add(tag);
        }
        return Json.of("tagQueries", Json.of("subscriptions", Json.of(
                "lastId", page.isEmpty() ? (lastId == null ? "" : lastId) : String.valueOf(page.get(page.size() - 1)),
                "hasMore", from + page.size() < all.size(), "tags", list)));
    }

    /** A tag of the data (team, player, tournament) as the GraphQL type "tag"; null if none. */
    private JsonObject gqlTag(long tagId) {
        JsonObject t = Views.tag(b, tagId);
        if (t == null) return null;
        String type = Json.str(t, "type");
        String objectId = String.valueOf(Json.lng(t, "id"));
        JsonObject linked = switch (type) {
            case "team" -> Json.of("__typename", "team", "teamID", objectId, "name", Json.str(t, "name"));
            case "player" -> Json.of("__typename", "person", "playerID", objectId, "personID", objectId, "name", Json.str(t, "name"));
            default -> Json.of("__typename", "tournament", "tournamentID", objectId, "name", Json.str(t, "name"));
        };
        long subscribers = b.store.where("users", u -> Json.contains(Json.arr(u, "favTags"), tagId)).size();
        return Json.of("__typename", "tag", "id", String.valueOf(tagId),
                "sport", Json.lng(t, "sportId") == 0 ? null : Json.of("id", String.valueOf(Json.lng(t, "sportId")), "name", Json.str(t, "sportName")),
                "subtype", type.equals("player") ? "PERSON" : type.toUpperCase(),
                "name", Json.str(t, "name"), "subscribersAmount", subscribers,
                "images", Json.of("logo", Json.str(t, "logo"), "bigLogo", Json.str(t, "logo")),
                "linkedEntity", linked);
    }
}
