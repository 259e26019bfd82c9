/*
 * Backend stand-in (stubs/backend): the settings area of the site API: the universal search over the
 * data's tags (teams, players, tournaments) and users (/stat/export/iphone/search.json, in blocks by
 * doc type, paged by from/count). The search suggestions are the site's static config file
 * (data/configs/search-suggest.json, served by CoreArea). Phone verification of the signed-in user
 * (GraphQL changePhone, confirmPhone): changePhone "sends" a six-digit code, kept in the collection
 * "phone_codes" as the SMS the user reads; confirmPhone with that code sets the user's phone.
 * The onboarding tour's favourites step: the sports it offers (onboarding_categories.json), tags like
 * the picked ones (item2item.json: the picked sports' and the picked tags' sports' other tags, popular
 * first, by kind, up to the limit) and the tags' info by tag ids (tags_info.json).
 * The tag search by name (search_tags.json: the onboarding tour's favourites search, a new status's
 * hashtag suggestions): the data's tags whose name starts with the query.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;
import ru.pelrorex.backend.Store;

public final class SettingsArea implements Area {
    /** The site's doc types of the search blocks (the app's DocType ids). */
    private static final int DOC_TAG = 15, DOC_USER = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get("/stat/export/iphone/search.json", this::search);
        r.get("/stat/export/iphone/search_tags.json", this::searchTags);
        r.get("/stat/export/iphone/onboarding_categories.json", c -> Json.array(b.store.where("sports", o -> true).stream()
                .sorted(Store.by("orderId")).map(Json::view).toList()));
        r.post("/stat/export/iphone/item2item.json", this::item2item);
        r.get("/stat/export/iphone/tags_info.json", this::tagsInfo);
        r.query("changePhone", op -> userMutation("changePhone", changePhone(op.call.requireUser(), op.str("phone"))));
        r.query("confirmPhone", op -> userMutation("confirmPhone", confirmPhone(op.call.requireUser(), op.str("phone"), op.str("code"))));
    }

    // ---------------------------------------------------------------- onboarding tour

    private JsonObject item2item(Call c) {
        JsonObject req = c.json().getAsJsonObject();
        List<Long> sports = new ArrayList<>(), picked = new ArrayList<>();
        Json.arr(req, "tournament_ids").forEach(e -> sports.add(e.getAsLong()));
        for (String key : new String[]{"team_ids", "player_ids"}) Json.arr(req, key).forEach(e -> picked.add(e.getAsLong()));
        for (long tagId : picked) {
            JsonObject tag = Views.tag(b, tagId);
            if (tag != null) sports.add(Json.lng(tag, "sportId"));
        }
        int limit = req.has("limit") ? req.get("limit").getAsInt() : 6;
        JsonObject out = new JsonObject();
        int left = limit;
        for (String[] kind : new String[][]{{"tournaments", "tournaments"}, {"teams", "teams"}, {"players", "players"}}) {
            JsonArray ids = new JsonArray();
            List<JsonObject> like = b.store.where(kind[0], o -> sports.contains(Json.lng(o, "sportId")) && !picked.contains(Json.lng(o, "tagId")));
            like.sort((x, y) -> Boolean.compare(Json.bool(y, "popular"), Json.bool(x, "popular")));
            for (JsonObject o : like) {
                if (left <= 0) break;
                ids.add(Json.lng(o, "tagId"));
                left--;
            }
            out.add(kind[1], ids);
        }
        out.add("others", new JsonArray());
        return out;
    }

    private JsonObject tagsInfo(Call c) {
        JsonObject tags = new JsonObject();
        for (long tagId : c.longs("tag_ids")) {
            JsonObject t = Views.tag(b, tagId);
            if (t == null) continue;
            tags.add(String.valueOf(tagId), Json.of("id", Json.lng(t, "id"), "tag_id", Json.lng(t, "tagId"), "name", Json.str(t, "name"),
                    "big_logo", Json.str(t, "logo"), "tag_type", Json.lng(t, "tagType"), "sport_id", Json.lng(t, "sportId"),
                    "sport_name", Json.str(t, "sportName")));
        }
        return Json.of("tags", tags);
    }

    // ---------------------------------------------------------------- phone verification

    private static JsonObject userMutation(String name, JsonObject result) {
        return Json.of("userMutations", Json.of(name, result));
    }

    private JsonObject changePhone(JsonObject me, String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (digits.length() < 11 || digits.length() > 15) return phoneError("WRONG_PHONE", "Неверный номер телефона");
        long myId = Json.lng(me, "id");
        if (b.store.first("users", u -> Json.lng(u, "id") != myId && digits.equals(Json.str(u, "phone"))) != null) {
            return phoneError("PHONE_USED", "Этот номер уже привязан к другому аккаунту");
        }
        b.store.remove("phone_codes", o -> Json.lng(o, "userId") == myId);
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        b.store.insert("phone_codes", Json.of("userId", myId, "phone", digits, "code", code, "sent", System.currentTimeMillis() / 1000));
        return Json.of("success", true, "error", null);
    }

    private JsonObject confirmPhone(JsonObject me, String phone, String code) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        long myId = Json.lng(me, "id");
        JsonObject sent = b.store.first("phone_codes", o -> Json.lng(o, "userId") == myId && digits.equals(Json.str(o, "phone")));
        if (sent == null) return phoneError("PHONE_NO_CONFIRMATION", "Код на этот номер не отправлялся");
        if (!Json.str(sent, "code").equals(code)) return phoneError("PHONE_WRONG_CODE", "Неверный код");
        b.store.remove("phone_codes", o -> Json.lng(o, "userId") == myId);
        me.addProperty("phone", digits);
        me.addProperty("needVerifyPhone", false);
        return Json.of("success", true, "error", null);
    }

    private static JsonObject phoneError(String code, String message) {
        return Json.of("success", false, "error", Json.of("__typename", "UserPhoneConfirmError", "message", message, "code", code));
    }

    // ---------------------------------------------------------------- search

    private JsonArray search(Call c) {
        String query = c.require("query").toLowerCase(Locale.ROOT).trim();
        int docType = c.num("doc_type_id", 0);
        int from = c.num("from", 0);
        int count = c.num("count", 20);
        List<String> tagTypes = c.params("tag_types");
        long sportId = c.lng("sport_id", 0);

        JsonArray blocks = new JsonArray();
        if (docType == 0 || docType == DOC_TAG) {
            List<JsonObject> tags = Views.allTags(b).stream()
                    .filter(t -> Json.str(t, "name").toLowerCase(Locale.ROOT).contains(query))
                    .filter(t -> tagTypes.isEmpty() || tagTypes.contains(Json.str(t, "type")))
                    .filter(t -> sportId == 0 || Json.lng(t, "sportId") == sportId)
                    .map(SettingsArea::tagResult)
                    .collect(Collectors.toList());
            // the site nests the tags of a block one level deeper
            JsonArray nested = new JsonArray();
            nested.add(Json.array(page(tags, from, count)));
            blocks.add(Json.of("doc_type_id", DOC_TAG, "items", nested, "total", tags.size()));
        }
        if ((docType == 0 && tagTypes.isEmpty()) || docType == DOC_USER) {
            List<JsonObject> users = b.store.collection("users").stream()
                    .filter(u -> Json.str(u, "nick").toLowerCase(Locale.ROOT).contains(query))
                    .map(u -> Json.of("id", Json.lng(u, "id"), "name", Json.str(u, "nick"),
                            "img", Views.url(b, Json.str(u, "avatarUrl")), "link", Views.APP_LINK_SCHEME + "://profile/" + Json.lng(u, "id"),
                            "balls", Json.num(u, "rating")))
                    .collect(Collectors.toList());
            blocks.add(Json.of("doc_type_id", DOC_USER, "items", Json.array(page(users, from, count)), "total", users.size()));
        }
        return blocks;
    }

    /** Tag search (search_tags.json, SearchTagResult): the tags whose name starts with the query, by sport and kind, paged by from/count. */
    private JsonArray searchTags(Call c) {
        String query = c.has("query") ? c.param("query").toLowerCase(Locale.ROOT).trim() : "";
        long sportId = c.lng("sport_id", 0);
        String type = c.param("tag_type");
        List<JsonObject> tags = Views.allTags(b).stream()
                .filter(t -> Json.str(t, "name").toLowerCase(Locale.ROOT).startsWith(query))
                .filter(t -> type == null || type.equals(Json.str(t, "type")))
                .filter(t -> sportId == 0 || Json.lng(t, "sportId") == sportId)
                .map(t -> Json.of("id", Json.lng(t, "id"), "tag_id", Json.lng(t, "tagId"), "name", Json.str(t, "name"),
                        "tag_name", Json.str(t, "tagName"), "tag_type", Json.num(t, "tagType"), "type", Json.str(t, "type"),
                        "sport_id", Json.lng(t, "sportId"), "sport_name", Json.str(t, "sportName"), "logo", Json.str(t, "logo")))
                .collect(Collectors.toList());
        return Json.array(page(tags, c.num("from", 0), c.num("count", 20)));
    }

    private static JsonObject tagResult(JsonObject tag) {
        return Json.of("id", Json.lng(tag, "id"), "tag_id", Json.lng(tag, "tagId"), "name", Json.str(tag, "name"),
                "sport_id", Json.lng(tag, "sportId"), "sport_name", Json.str(tag, "sportName"),
                "tag_type", Json.num(tag, "tagType"), "type", Json.str(tag, "type"),
                "applink", Views.APP_LINK_SCHEME + "://tag/" + Json.lng(tag, "tagId"), "img", Json.str(tag, "logo"), "doc_type_id", DOC_TAG);
    }

    private static <T> List<T> page(List<T> all, int from, int count) {
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + count, all.size())));
    }
}
