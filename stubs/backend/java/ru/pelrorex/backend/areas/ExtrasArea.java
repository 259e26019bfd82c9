/*
 * Backend stand-in (stubs/backend): the extras area. The post editor's GraphQL operations: a user's
 * post drafts (getUserPostDrafts: newest first, paged by the last id seen; data file postDrafts.json)
 * and deleting a post (deletePost: a draft or a published post of the signed-in user). The
 * bookmakers' bonuses (REST /iphone/betting_bonuses.json: the active ones of bettingBonuses.json by
 * priority, with the page of the responsible betting principles).
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class ExtrasArea implements Area {

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.query("getUserPostDrafts", this::drafts);
        r.query("deletePost", this::delete);
        r.get("/stat/export/iphone/betting_bonuses.json", c -> {
            List<JsonObject> bonuses = new ArrayList<>(b.store.where("bettingBonuses", x -> "active".equals(Json.str(x, "status"))));
            bonuses.sort(Comparator.comparingLong(x -> Long.parseLong(Json.str(x, "priority"))));
            return Reply.json(Json.of("bonuses", Json.array(bonuses), "principles_url", b.url() + "/bookmakers/principles/"));
        });
    }

    private JsonObject me(Gql.Op op) {
        JsonObject me = op.call.user();
        if (me == null) throw new Gql.Error("Войдите, чтобы писать посты");
        return me;
    }

    private JsonObject drafts(Gql.Op op) {
        JsonObject args = op.args("userDrafts");
        long userId = Long.parseLong(Json.str(args, "userID"));
        if (userId != Json.lng(me(op), "id")) throw new Gql.Error("Черновики видны только их автору");
        long lastId = args.has("lastID") && !args.get("lastID").isJsonNull() ? Long.parseLong(Json.str(args, "lastID")) : 0;
        int amount = args.has("amount") && !args.get("amount").isJsonNull() ? Json.num(args, "amount") : 20;
        List<JsonObject> all = new ArrayList<>(b.store.where("postDrafts", d -> Json.lng(d, "userId") == userId));
        all.sort(Comparator.comparingLong((JsonObject d) -> Json.lng(d, "createdTime")).reversed());
        int from = 0;
        if (lastId > 0) {
            while (from < all.size() && Json.lng(all.get(from), "id") != lastId) from++;
            from++;
        }
        List<JsonObject> page = all.subList(Math.min(from, all.size()), Math.min(from + amount, all.size()));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject d : page) posts.add(draft(d));
        return Json.of("postQueries", Json.of("userDrafts",
                Json.of("posts", Json.array(posts), "hasMore", from + page.size() < all.size())));
    }

    private JsonObject draft(JsonObject d) {
        JsonObject blog = b.store.get("blogs", Json.lng(d, "blogId"));
        JsonObject sport = b.store.get("sports", Json.lng(d, "categoryId"));
        String picture = Json.str(d, "picture");
        return Json.of(
                "id", String.valueOf(Json.lng(d, "id")),
                "title", Json.str(d, "title"),
                "topPicture", picture == null ? null : Json.of("url", b.url() + picture),
                "blog", blog == null ? null : Json.of("id", String.valueOf(Json.lng(blog, "id")),
                        "name", Json.str(blog, "title"), "webname", Json.str(blog, "name")),
                "published", Json.of("epoch", Json.lng(d, "createdTime")),
                "section", sport == null ? null : Json.of("id", String.valueOf(Json.lng(sport, "id")),
                        "name", Json.str(sport, "name"), "webname", Json.str(sport, "webname")));
    }

    private JsonObject delete(Gql.Op op) {
        long userId = Json.lng(me(op), "id");
        long postId = Long.parseLong(Json.str(op.args("delete"), "id"));
        int removed = b.store.remove("postDrafts", d -> Json.lng(d, "id") == postId && Json.lng(d, "userId") == userId)
                + b.store.remove("feed", f -> Json.lng(f, "id") == postId && "blog_post".equals(Json.str(f, "type"))
                        && Json.lng(f, "userId") == userId);
        return Json.of("postMutations", Json.of("delete", Json.of("status", removed > 0)));
    }
}
