/*
 * Backend stand-in (stubs/backend): the statuses ("right now") area of the site API (the app's
 * StatusApi). Statuses live in the collection "statuses" ({id, userId, text, published, sportId, tags,
 * ratePlus, rateMinus, commentsCount, repostOf, shareId}); shares (links and pictures a status carries)
 * in "shares". Lists page backwards from last_status_id (0: from the newest), PAGE at a time; the
 * type "new" is newest first, "top" and "main" best rated first, "my" the signed-in user's and its
 * friends' statuses. A saved status takes its tags from its #hashtags (tag names). Uploaded pictures
 * are kept in memory and served under /storage/img/statuses/.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class StatusesArea implements Area {

    static final int PAGE = 24;
    /** The longest side (px) the app scales a status picture down to before upload. */
    static final int IMAGE_SIZE = 1280;
    private static final int BRIEF = 300;
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private Backend b;
    private final Map<Long, byte[]> pictures = new ConcurrentHashMap<>();

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get("/stat/export/iphone/status/list.json", c -> list(c, s -> true));
        r.get("/stat/export/iphone/status/sport.json", c -> {
            long sportId = c.lng("sport_id", 0);
            return list(c, s -> Json.lng(s, "sportId") == sportId);
        });
        r.get("/stat/export/iphone/status/tag.json", c -> {
            long tagId = c.lng("tag_id", 0);
            return list(c, s -> Json.contains(Json.arr(s, "tags"), tagId));
        });
        r.get("/stat/export/iphone/status/one.json", c -> {
            JsonObject s = b.store.get("statuses", c.lng("id", 0));
            return Json.of("status", s == null ? Json.of("error", 1, "message", "Статус не найден") : view(s, 0));
        });
        r.post("/stat/export/iphone/status/repost.json", this::repost);
        r.post("/stat/export/iphone/status/save.json", this::save);
        r.get("/stat/export/iphone/share/addimagerules.json", c -> Json.of("image_size", IMAGE_SIZE));
        r.post("/stat/export/iphone/share/add.json", this::addUrl);
        r.post("/stat/export/iphone/share/addimage.json", this::addImage);
        r.get("/storage/img/statuses/{id}.jpg", c -> {
            byte[] bytes = pictures.get(c.lng("id", 0));
            return bytes == null ? Reply.error(404, "No picture " + c.param("id")) : Reply.bytes("image/jpeg", bytes);
        });
    }

    // ---------------------------------------------------------------- lists

    private JsonObject list(Call c, Predicate<JsonObject> filter) {
        String type = c.param("type") == null ? "new" : c.param("type");
        List<JsonObject> all;
        if (type.equals("my")) {
            JsonObject me = c.requireUser();
            long myId = Json.lng(me, "id");
            JsonArray friends = Json.arr(me, "friends");
            all = b.store.where("statuses", s -> filter.test(s)
                    && (Json.lng(s, "userId") == myId || Json.contains(friends, Json.lng(s, "userId"))));
        } else {
            all = b.store.where("statuses", filter);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject s) -> Json.lng(s, "published"))
                .thenComparingLong(s -> Json.lng(s, "id")).reversed();
        all.sort(type.equals("top") || type.equals("main")
                ? Comparator.comparingLong((JsonObject s) -> Json.lng(s, "ratePlus") - Json.lng(s, "rateMinus")).reversed().thenComparing(newest)
                : newest);
        long lastId = c.lng("last_status_id", 0);
        int from = 0;
        if (lastId > 0) {
            for (int i = 0; i < all.size(); i++) if (Json.lng(all.get(i), "id") == lastId) from = i + 1;
        }
        JsonArray out = new JsonArray();
        all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())).forEach(s -> out.add(view(s, 0)));
        return Json.of("error", 0, "statuses", out);
    }

    // ---------------------------------------------------------------- writing

    private JsonObject repost(Call c) {
        JsonObject me = c.requireUser();
        JsonObject original = b.store.get("statuses", c.lng("id", 0));
        if (original == null) return Json.of("status", Json.of("error", 1, "message", "Статус не найден"));
        original.addProperty("repostsCount", Json.num(original, "repostsCount") + 1);
        JsonObject s = b.store.insert("statuses", Json.of("userId", Json.lng(me, "id"), "text", "",
                "published", System.currentTimeMillis() / 1000, "sportId", Json.lng(original, "sportId"),
                "tags", Json.arr(original, "tags"), "ratePlus", 0, "rateMinus", 0, "commentsCount", 0,
                "repostOf", Json.lng(original, "id"), "sourceType", c.num("source_type", 0)));
        return Json.of("status", view(s, 0));
    }

    private JsonObject save(Call c) {
        JsonObject me = c.requireUser();
        String text = c.param("text") == null ? "" : c.param("text").trim();
        long shareId = c.lng("share_id", 0);
        JsonObject share = shareId == 0 ? null : b.store.get("shares", shareId);
        if (shareId != 0 && share == null) return Json.of("status", Json.of("error", 1, "message", "Вложение не найдено"));
        if (text.isEmpty() && share == null) return Json.of("status", Json.of("error", 1, "message", "Пустой статус"));
        JsonArray tags = new JsonArray();
        long sportId = 0;
        Matcher m = HASHTAG.matcher(text);
        while (m.find()) {
            String name = m.group(1);
            for (JsonObject t : Views.allTags(b)) {
                if (name.equalsIgnoreCase(Json.str(t, "name")) && !Json.contains(tags, Json.lng(t, "tagId"))) {
                    tags.add(Json.lng(t, "tagId"));
                    if (sportId == 0) sportId = Json.lng(t, "sportId");
                }
            }
        }
        JsonObject s = b.store.insert("statuses", Json.of("userId", Json.lng(me, "id"), "text", text,
                "published", System.currentTimeMillis() / 1000, "sportId", sportId, "tags", tags,
                "ratePlus", 0, "rateMinus", 0, "commentsCount", 0, "shareId", shareId,
                "sourceType", c.num("source_type", 0), "appType", c.param("app_type")));
        return Json.of("status", view(s, 0));
    }

    /** A link as a share: a page of the site (a feed item) with its title, else the bare link. */
    private JsonObject addUrl(Call c) {
        c.requireUser();
        String url = c.require("url");
        Matcher m = Pattern.compile("/(news|article|blog_post|post)/(\\d+)\\.html").matcher(url);
        JsonObject item = m.find() ? b.store.get("feed", Long.parseLong(m.group(2))) : null;
        String host = url.replaceFirst("^[a-z]+://", "").replaceFirst("[/?#].*$", "");
        JsonObject share = Json.of("type", item == null ? "url" : Json.str(item, "type"), "url", url, "site", host,
                "objectId", item == null ? 0 : Json.lng(item, "id"),
                "applink", item == null ? null : Views.feedAppLink(Json.str(item, "type"), Json.lng(item, "id")),
                "title", item == null ? url : Json.str(item, "title"),
                "description", item == null ? "" : Json.str(item, "desc"),
                "image", item == null ? null : Json.of("full", Views.url(b, Json.str(item, "imageTop")), "thumb", Views.url(b, Json.str(item, "imageTop"))));
        return created(b.store.insert("shares", share));
    }

    private Object addImage(Call c) throws Exception {
        c.requireUser();
        if (c.fileCount() == 0) return Json.of("error", 1, "message", "Нет изображения");
        byte[] bytes = c.file(0);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) return Json.of("error", 1, "message", "Файл не является изображением");
        if (Math.max(image.getWidth(), image.getHeight()) > IMAGE_SIZE) {
            return Json.of("error", 1, "message", "Изображение больше " + IMAGE_SIZE + " пикселей");
        }
        long id = b.store.nextId("shares");
        pictures.put(id, bytes);
        String url = b.url() + "/storage/img/statuses/" + id + ".jpg";
        return created(b.store.insert("shares", Json.of("id", id, "type", "image", "url", url, "site", "",
                "objectId", 0, "applink", null, "title", "", "description", "",
                "image", Json.of("full", url, "thumb", url),
                "meta", Json.of("original_width", image.getWidth(), "original_height", image.getHeight()))));
    }

    private static JsonObject created(JsonObject share) {
        return Json.of("error", 0, "share_info", share(share));
    }

    // ---------------------------------------------------------------- views

    private static JsonObject share(JsonObject share) {
        JsonObject o = Json.of("id", Json.lng(share, "id"), "type", Json.str(share, "type"), "object_id", Json.lng(share, "objectId"),
                "url", Json.str(share, "url"), "applink", Json.str(share, "applink"), "site", Json.str(share, "site"),
                "title", Json.str(share, "title"), "description", Json.str(share, "description"));
        o.add("image", Json.tree(Json.obj(share, "image")));
        o.add("meta", Json.tree(Json.obj(share, "meta")));
        return o;
    }

    /** A stored status as the app's Status reads it (snake_case names). */
    JsonObject view(JsonObject s, int depth) {
        long id = Json.lng(s, "id");
        String text = String.valueOf(Json.str(s, "text"));
        JsonObject author = b.store.get("users", Json.lng(s, "userId"));
        JsonObject shareObject = b.store.get("shares", Json.lng(s, "shareId"));
        JsonObject original = depth == 0 ? b.store.get("statuses", Json.lng(s, "repostOf")) : null;
        int plus = Json.num(s, "ratePlus");
        int minus = Json.num(s, "rateMinus");
        return Json.of("error", 0, "id", id,
                "text", Json.of("full", text, "title", "", "brief", text.length() > BRIEF ? text.substring(0, BRIEF) : text,
                        "is_truncated", text.length() > BRIEF ? 1 : 0),
                "state", 0, "state_name", "published", "tags", Json.arr(s, "tags"),
                "create_time", Json.of("timestamp", Json.lng(s, "published")),
                "repost_count", Json.num(s, "repostsCount"), "comments_count", Json.num(s, "commentsCount"),
                "rate_info", Json.of("total", plus - minus, "plus", plus, "minus", minus),
                "link", b.url() + "/status/" + id + ".html",
                "author", author == null ? null : Json.of("id", Json.lng(author, "id"), "name", Json.str(author, "nick"),
                        "avatar", Views.url(b, Json.str(author, "avatarUrl")),
                        "sex", author.has("sex") ? Json.str(author, "sex") : "NOT_SELECTED",
                        "link", b.url() + "/profile/" + Json.lng(author, "id") + "/", "balls", Json.num(author, "balls")),
                "can_share", 1,
                "share_info", shareObject == null ? null : share(shareObject),
                "original_info", original == null ? null : view(original, depth + 1));
    }
}
