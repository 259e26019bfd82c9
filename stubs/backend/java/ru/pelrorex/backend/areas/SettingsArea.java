/*
 * Backend stand-in (stubs/backend): the settings area of the site API: the universal search over the
 * data's tags (teams, players, tournaments) and users (/stat/export/iphone/search.json, in blocks by
 * doc type, paged by from/count). The search suggestions are the site's static config file
 * (data/configs/search-suggest.json, served by CoreArea).
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

public final class SettingsArea implements Area {
    /** The site's doc types of the search blocks (the app's DocType ids). */
    private static final int DOC_TAG = 15, DOC_USER = 16;

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.get("/stat/export/iphone/search.json", this::search);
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
