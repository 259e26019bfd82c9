/*
 * Backend stand-in (stubs/backend): the core area of the site API: push subscriptions
 * (notifyapi/v1/{bundle}/{secret}/...: one record a device token in the collection "push_devices"),
 * feedback (stored in "feedback"), ratings (likes, /rate/plus and /rate/fuuu: one vote a user and
 * object, kept in "rates"), sports and tournaments, and the site's config files
 * (/storage/img/configs/..., from stubs/backend/data/configs; the manual-update list is
 * apps_update_info.json there).
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;
import ru.pelrorex.backend.Store;

/**
 * Answers the site API routes that register binds to handler methods, all working on the Backend
 * kept in b, so register has to run before any route is served. Push handlers look up a device
 * record by token and create it with empty lists and types on first use. They then merge settings,
 * add or drop numeric ids, or clear the lists flagged by "<key>_rm". A rating stores one vote per
 * user, object and collection and counts it into ratePlus or rateMinus on the target, while a
 * repeat vote only returns the current counts with an error text. Config and picture routes serve
 * store files, except that the zero-data feed is built from popular tournaments, teams and
 * players, and the update links are passed through Views.url.
 */
public final class CoreArea implements Area {

    /** The list-valued keys of a push subscription request; "<key>_rm": true clears one. */
    private static final List<String> PUSH_LISTS = List.of("events", "fav_tags", "fav_teams", "sections");

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get("notifyapi/v1/{bundle}/{secret}/get_all_subscribes/", this::pushSubscriptions);
        r.post("notifyapi/v1/{bundle}/{secret}/{method}/", this::pushUpdate);
        r.post("/stat/export/iphone/sendfeedback/", this::feedback);
        r.post("/rate/plus", c -> rate(c, 1));
        r.post("/rate/fuuu", c -> rate(c, -1));
        r.get("/stat/export/iphone/categories.json", c -> Json.array(sports()));
        r.get("/stat/export/iphone/all_tournaments.json", c -> tournaments(c, false));
        r.get("/stat/export/iphone/popular_tournaments.json", c -> tournaments(c, true));
        r.get("/storage/img/configs/{file*}", this::configFile);
        r.get("/storage/img/{dir}/{file}", this::picture);
    }

    // ---------------------------------------------------------------- push

    private JsonObject device(String token, boolean create) {
        JsonObject d = b.store.first("push_devices", o -> token.equals(Json.str(o, "token")));
        if (d == null && create) {
            d = b.store.insert("push_devices", Json.of("token", token, "types", new JsonObject()));
            for (String key : PUSH_LISTS) d.add(key, new JsonArray());
        }
        return d;
    }

    private JsonObject pushSubscriptions(Call c) {
        JsonObject d = device(c.require("token"), true);
        JsonObject out = new JsonObject();
        for (String key : PUSH_LISTS) out.add(key, Json.arr(d, key).deepCopy());
        out.add("types", Json.obj(d, "types").deepCopy());
        return out;
    }

    private Object pushUpdate(Call c) {
        String method = c.param("method");
        JsonElement body = c.json();
        if (!body.isJsonObject() || Json.str(body.getAsJsonObject(), "token") == null) {
            return Reply.error(400, "A push request is a JSON object with a token");
        }
        JsonObject req = body.getAsJsonObject();
        JsonObject d = device(Json.str(req, "token"), true);
        d.addProperty("bundle", c.param("bundle"));
        switch (method) {
            case "gsettings" -> {
                for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                    if (e.getKey().equals("types") && e.getValue().isJsonObject()) {
                        JsonObject types = Json.obj(d, "types");
                        e.getValue().getAsJsonObject().entrySet().forEach(t -> types.add(t.getKey(), t.getValue()));
                    } else if (!PUSH_LISTS.contains(e.getKey())) {
                        d.add(e.getKey(), e.getValue());
                    }
                }
            }
            case "subscribe", "unsubscribe" -> {
                for (String key : PUSH_LISTS) {
                    JsonArray current = Json.arr(d, key);
                    for (JsonElement id : Json.arr(req, key)) {
                        boolean has = Json.contains(current, id.getAsLong());
                        if (method.equals("subscribe") && !has) current.add(id.getAsLong());
                        if (method.equals("unsubscribe") && has) {
                            JsonArray rest = new JsonArray();
                            current.forEach(x -> {
                                if (x.getAsLong() != id.getAsLong()) rest.add(x);
                            });
                            current = rest;
                        }
                    }
                    d.add(key, current);
                }
            }
            case "unsubscribe_all" -> {
                for (String key : PUSH_LISTS) if (Json.bool(req, key + "_rm")) {
                    d.add(key, new JsonArray());
                }
            }
            default -> {
                return Reply.notFound(c.method, c.path);
            }
        }
        return Json.of("result", "ok", "status", "ok");
    }

    // ---------------------------------------------------------------- feedback

    private JsonObject feedback(Call c) {
        String message = c.param("message");
        if (message == null || message.isBlank()) return Json.of("result", false, "info", "Пустое сообщение");
        JsonObject me = c.user();
        String subject = c.has("subject") ? c.param("subject") : c.param("release_type");
        JsonObject f = b.store.insert("feedback", Json.of("message", message, "subject", subject,
                "images", c.fileCount(), "userId", me == null ? 0 : Json.lng(me, "id"), "received", System.currentTimeMillis() / 1000));
        return Json.of("result", true, "info", "Сообщение №" + Json.lng(f, "id") + " получено");
    }

    // ---------------------------------------------------------------- rating

    private static String collectionOf(String type) {
        return switch (type == null ? "" : type) {
            case "comment" -> "comments";
            case "status" -> "statuses";
            default -> "feed";
        };
    }

    private JsonObject rate(Call c, int value) {
        JsonObject me = c.user();
        if (me == null) return Json.of("rate_after", 0, "rate_plus", 0, "rate_fuuu", 0, "error", "Нужно войти");
        String collection = collectionOf(c.param("type"));
        long id = c.lng("id", 0);
        JsonObject target = b.store.get(collection, id);
        if (target == null) throw new Reply.Failure(Reply.error(404, "Nothing to rate: " + c.param("type") + " " + id));
        long userId = Json.lng(me, "id");
        boolean voted = b.store.first("rates", v -> Json.lng(v, "userId") == userId && Json.lng(v, "objectId") == id
                && collection.equals(Json.str(v, "collection"))) != null;
        String error = "";
        if (voted) {
            error = "Вы уже голосовали";
        } else {
            b.store.insert("rates", Json.of("userId", userId, "collection", collection, "objectId", id, "value", value));
            String key = value > 0 ? "ratePlus" : "rateMinus";
            target.addProperty(key, Json.num(target, key) + 1);
        }
        int plus = Json.num(target, "ratePlus"), minus = Json.num(target, "rateMinus");
        return Json.of("rate_after", plus - minus, "rate_plus", plus, "rate_fuuu", minus, "error", error);
    }

    // ---------------------------------------------------------------- sports, tournaments

    private List<JsonObject> sports() {
        List<JsonObject> list = b.store.where("sports", s -> true);
        list.sort(Store.by("orderId"));
        return list.stream().map(s -> Json.view(s)).toList();
    }

    private JsonArray tournaments(Call c, boolean popularOnly) {
        long sportId = c.lng("category_id", 0);
        JsonArray out = new JsonArray();
        b.store.where("tournaments", t -> (sportId == 0 || Json.lng(t, "sportId") == sportId) && (!popularOnly || Json.bool(t, "popular")))
                .stream().sorted(Comparator.comparing(t -> Json.str(t, "name")))
                .forEach(t -> {
                    JsonObject o = Json.view(t);
                    o.addProperty("categoryId", Json.lng(t, "sportId"));
                    o.addProperty("logo", Views.url(b, Json.str(t, "logo")));
                    out.add(o);
                });
        return out;
    }

    // ---------------------------------------------------------------- configs

    /** A tag of personalfeed_zerodata.json in the site's REST names (tag_id, sport_id, tag_type), as search.json gives them. */
    private static JsonObject popularTag(JsonObject tag) {
        return Json.of("id", Json.lng(tag, "id"), "tag_id", Json.lng(tag, "tagId"), "name", Json.str(tag, "name"),
                "logo", Json.str(tag, "logo"), "sport_id", Json.lng(tag, "sportId"), "tag_type", Json.num(tag, "tagType"));
    }

    private Object configFile(Call c) {
        String file = c.param("file");
        if (file.equals("personalfeed_zerodata.json")) {
            JsonArray tags = new JsonArray();
            b.store.collection("tournaments").stream().filter(t -> Json.bool(t, "popular")).forEach(t -> tags.add(popularTag(Views.tag(b, t, "tournament"))));
            b.store.collection("teams").stream().filter(t -> Json.bool(t, "popular")).forEach(t -> tags.add(popularTag(Views.tag(b, t, "team"))));
            b.store.collection("players").stream().filter(t -> Json.bool(t, "popular")).forEach(t -> tags.add(popularTag(Views.tag(b, t, "player"))));
            return Json.of("result", tags);
        }
        byte[] bytes = b.store.file("configs/" + file);
        if (bytes == null) return Reply.notFound(c.method, c.path);
        if (file.equals("apps_update_info.json")) {
            // the site gives each version's download link in full; the data file holds its path on the stand-in
            JsonArray apps = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement app : apps) {
                JsonObject version = Json.obj(app.getAsJsonObject(), "last_version");
                version.addProperty("link", Views.url(b, Json.str(version, "link")));
            }
            return apps;
        }
        return Reply.bytes(file.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream", bytes);
    }

    /** A picture of the site's storage (logos, players, avatars, news and article pictures): the data file under img/, 404 when there is none. */
    private Reply picture(Call c) {
        String file = c.param("file");
        byte[] bytes = b.store.file("img/" + c.param("dir") + "/" + file);
        if (bytes == null) return Reply.notFound(c.method, c.path);
        // the type the bytes carry (the placeholders under a .jpg name are PNG files)
        return Reply.bytes(bytes.length > 1 && bytes[1] == 'P' ? "image/png" : "image/jpeg", bytes);
    }
}
