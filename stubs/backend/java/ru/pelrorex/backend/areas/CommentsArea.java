/*
 * Backend stand-in (stubs/backend): the comments area. Comments live in the collection "comments"
 * ({id, objectType, objectId, userId, parentId, text, published, ratePlus, rateMinus} plus what the
 * app's writes add: deleted, edited, flagged, platform, donation {amount, status, orderId}); a
 * comment's rating is changed through /rate/plus and /rate/fuuu (CoreArea). Each user's blacklist is
 * the collection "commentBlacklist" ({userId, blockedUserId, time}), complaints go to "abuses".
 *
 * GraphQL: commentQueries (list, listWithThread, byIds, replies, byUser), commentMutations (create,
 * edit, delete, restoreDonated, addUserToBlacklist, removeUserFromBlacklist) and textMetric, the
 * antihate check, which scores a text by the words listed in data/antihate.json. REST: the comments
 * API under /api/comment/mobile/ (add, update, delete), the abuse list and the automoderator.
 *
 * The GraphQL objectClass of a comment's object is the feed type in upper case (NEWS, ARTICLE,
 * STATUS, ...), POST for a blog post. A comment paid for with a donation is stored deleted until
 * its order is paid (DonationsArea publishes it then); restoreDonated shows a deleted comment again
 * (sent without its donation after all, or once its donation is paid).
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

public final class CommentsArea implements Area {

    /** The GraphQL type of a comment error that carries a message (ErrorInterface). */
    static final String ERROR_TYPE = "CommentError";
    /** Share of listed words from which textMetric labels a text as hate (label 1). */
    static final double HATE_THRESHOLD = 0.2;
    /** A comment can be edited for this long after it was posted (CommentItem.canBeEdited). */
    static final long EDIT_WINDOW_SECONDS = 10 * 60;

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.query("commentsIds", op -> commentQueries("list", list(op)));
        r.query("commentWithThread", op -> commentQueries("listWithThread", Json.of("thread", threads(op))));
        r.query("commentById", op -> commentQueries("byIds", Json.of("list", byIds(op, op.args("byIds")))));
        r.query("commentParent", op -> commentQueries("byIds", Json.of("list", byIds(op, op.args("byIds")))));
        r.query("commentRepliesIds", op -> commentQueries("replies", replies(op)));
        r.query("userComments", op -> commentQueries("byUser", byUser(op)));
        r.query("CreateComment", op -> commentMutations("create", create(op.call, Json.obj(op.args("create"), "input"))));
        r.query("EditComment", op -> commentMutations("edit", edit(op.call, Json.obj(op.args("edit"), "input"))));
        r.query("DeleteComment", op -> commentMutations("delete",
                Json.of("success", delete(op.call, Json.str(op.args("delete"), "id")) == null)));
        r.query("RestoreCommentWithDonation", op -> commentMutations("restoreDonated", restoreDonated(op)));
        r.query("addUserToBlacklist", op -> commentMutations("addUserToBlacklist", blacklist(op, "addUserToBlacklist", true)));
        r.query("removeUserFromBlacklist", op -> commentMutations("removeUserFromBlacklist", blacklist(op, "removeUserFromBlacklist", false)));
        r.query("CheckAntihate", op -> Json.of("textMetric", textMetric(Json.str(op.args("textMetric"), "text"))));

        r.post("/api/comment/mobile/v3/add.json", this::restAdd);
        r.post("/api/comment/mobile/update.json", this::restUpdate);
        r.post("/api/comment/mobile/delete.json", this::restDelete);
        r.post("/stat/export/iphone/abuse/add.json", this::abuse);
        r.get("/stat/export/iphone/get_comments_by_ids.json", this::restByIds);
        r.post("/api/automoderator/comment/check.json", c -> {
            JsonObject metric = textMetric(Json.str(c.json().getAsJsonObject(), "text"));
            return Json.of("result", Json.of("is_spam", Json.num(metric, "label")));
        });
    }

    // ---------------------------------------------------------------- reads

    private static JsonObject commentQueries(String field, Object value) {
        return Json.of("commentQueries", Json.of(field, Json.tree(value)));
    }

    private static JsonObject commentMutations(String field, Object value) {
        return Json.of("commentMutations", Json.of(field, Json.tree(value)));
    }

    /** The feed type (the "type" of the collections) of a GraphQL objectClass. */
    static String objectType(String objectClass) {
        return switch (String.valueOf(objectClass)) {
            case "POST" -> "blog_post";
            case "USER_NEWS" -> "user_news";
            default -> objectClass == null ? "" : objectClass.toLowerCase(Locale.ROOT);
        };
    }

    /** The comments of one object, in the order asked for. */
    private List<JsonObject> commentsOf(String type, long objectId, String order) {
        List<JsonObject> list = b.store.where("comments",
                c -> type.equals(Json.str(c, "objectType")) && Json.lng(c, "objectId") == objectId);
        list.sort(order(order));
        return list;
    }

    private static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> newest = Comparator.<JsonObject>comparingLong(c -> Json.lng(c, "published"))
                .thenComparingLong(c -> Json.lng(c, "id")).reversed();
        return switch (String.valueOf(order)) {
            case "OLD" -> newest.reversed();
            case "BEST", "RATING" -> Comparator.<JsonObject>comparingInt(c -> Json.num(c, "ratePlus") - Json.num(c, "rateMinus"))
                    .reversed().thenComparing(newest);
            default -> newest; // NEW, ACTUAL
        };
    }

    private JsonObject list(Gql.Op op) {
        JsonObject args = op.args("list");
        List<JsonObject> all = commentsOf(objectType(Json.str(args, "objectClass")), Long.parseLong(Json.str(args, "objectId")),
                Json.str(args, "order"));
        return Json.of("comments", Json.array(page(all, Json.str(args, "after"), Json.num(args, "first"))));
    }

    /** Up to `first` comments after the one with id `after` (from the start without one), as {id}. */
    private static List<JsonObject> page(List<JsonObject> all, String after, int first) {
        int from = 0;
        if (after != null) {
            for (int i = 0; i < all.size(); i++) {
                if (String.valueOf(Json.lng(all.get(i), "id")).equals(after)) from = i + 1;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; i < all.size() && (first <= 0 || out.size() < first); i++) {
            out.add(Json.of("id", String.valueOf(Json.lng(all.get(i), "id"))));
        }
        return out;
    }

    /** The root comments of an object in order, each with all its replies, parents before answers. */
    private JsonArray threads(Gql.Op op) {
        JsonObject args = op.args("listWithThread");
        List<JsonObject> all = commentsOf(objectType(Json.str(args, "objectClass")), Long.parseLong(Json.str(args, "objectId")),
                Json.str(args, "order"));
        JsonArray out = new JsonArray();
        for (JsonObject c : all) {
            if (Json.lng(c, "parentId") != 0) continue;
            List<String> children = new ArrayList<>();
            for (JsonObject child : descendants(Json.lng(c, "id"))) children.add(String.valueOf(Json.lng(child, "id")));
            out.add(Json.of("id", String.valueOf(Json.lng(c, "id")), "isDeleted", Json.bool(c, "deleted"),
                    "children", Json.array(children)));
        }
        return out;
    }

    /** All replies to a comment at any depth, each after its parent, answers in time order. */
    private List<JsonObject> descendants(long commentId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> answers = b.store.where("comments", c -> Json.lng(c, "parentId") == commentId);
        answers.sort(order("OLD"));
        for (JsonObject a : answers) {
            out.add(a);
            out.addAll(descendants(Json.lng(a, "id")));
        }
        return out;
    }

    private JsonArray byIds(Gql.Op op, JsonObject args) {
        JsonObject viewer = op.call.user();
        JsonArray out = new JsonArray();
        for (JsonElement id : Json.arr(args, "IDs")) {
            JsonObject c = b.store.get("comments", Long.parseLong(id.getAsString()));
            if (c != null) out.add(view(c, viewer));
        }
        return out;
    }

    private JsonObject replies(Gql.Op op) {
        long id = Long.parseLong(Json.str(op.args("replies"), "commentID"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : descendants(id)) out.add(Json.of("id", String.valueOf(Json.lng(c, "id"))));
        return Json.of("comments", Json.array(out));
    }

    private JsonObject byUser(Gql.Op op) {
        JsonObject args = op.args("byUser");
        long userId = Long.parseLong(Json.str(args, "userID"));
        List<JsonObject> all = b.store.where("comments", c -> Json.lng(c, "userId") == userId && !Json.bool(c, "deleted"));
        all.sort(order("NEW"));
        JsonObject viewer = op.call.user();
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject ref : page(all, Json.str(args, "lastID"), Json.num(args, "amount"))) {
            JsonObject c = b.store.get("comments", Long.parseLong(Json.str(ref, "id")));
            JsonObject v = view(c, viewer);
            JsonObject doc = document(c);
            v.add("document", doc == null ? JsonNull.INSTANCE : Views.gqlDocument(b, doc));
            comments.add(v);
        }
        return Json.of("comments", Json.array(comments), "pagination", Json.of("totalCount", all.size()));
    }

    private JsonObject document(JsonObject comment) {
        String collection = "status".equals(Json.str(comment, "objectType")) ? "statuses" : "feed";
        return b.store.get(collection, Json.lng(comment, "objectId"));
    }

    /** The users a user has put on the blacklist. */
    Set<Long> blacklistOf(JsonObject user) {
        Set<Long> out = new HashSet<>();
        if (user == null) return out;
        long id = Json.lng(user, "id");
        for (JsonObject e : b.store.where("commentBlacklist", e -> Json.lng(e, "userId") == id)) out.add(Json.lng(e, "blockedUserId"));
        return out;
    }

    /** A stored comment as the GraphQL type serviceComment (fragment commentData), seen by viewer. */
    JsonObject view(JsonObject c, JsonObject viewer) {
        Set<Long> blacklist = blacklistOf(viewer);
        boolean deleted = Json.bool(c, "deleted");
        JsonObject o = Json.of("__typename", "serviceComment", "id", String.valueOf(Json.lng(c, "id")),
                "text", deleted ? "" : Json.str(c, "text"),
                "published", Views.dateTime(b, Json.lng(c, "published")),
                "author", author(Json.lng(c, "userId")),
                "rating", Json.of("__typename", "rating", "plus", Json.num(c, "ratePlus"), "minus", Json.num(c, "rateMinus")),
                "linksEnabled", Json.bool(c, "linksEnabled"),
                "isInBlacklist", blacklist.contains(Json.lng(c, "userId")),
                "isDeleted", deleted);
        JsonObject donation = Json.obj(c, "donation");
        o.add("donation", donation == null ? JsonNull.INSTANCE
                : Json.of("amount", Json.dbl(donation, "amount"), "status", Json.str(donation, "status")));
        JsonObject parent = b.store.get("comments", Json.lng(c, "parentId"));
        if (parent == null) {
            o.add("parentComment", JsonNull.INSTANCE);
        } else {
            JsonObject parentAuthor = b.store.get("users", Json.lng(parent, "userId"));
            boolean parentDeleted = Json.bool(parent, "deleted");
            o.add("parentComment", Json.of("__typename", "serviceComment", "id", String.valueOf(Json.lng(parent, "id")),
                    "author", Json.of("__typename", "user", "id", String.valueOf(Json.lng(parent, "userId")),
                            "nick", Json.str(parentAuthor, "nick"), "blocked", Json.bool(parentAuthor, "blocked")),
                    "text", parentDeleted ? "" : Json.str(parent, "text"),
                    "isInBlacklist", blacklist.contains(Json.lng(parent, "userId")),
                    "isDeleted", parentDeleted));
        }
        return o;
    }

    private JsonObject author(long userId) {
        JsonObject u = b.store.get("users", userId);
        int rating = Json.num(u, "rating");
        JsonElement user = Views.gqlUser(b, userId);
        JsonObject o = user == null ? Json.of("__typename", "user", "id", String.valueOf(userId), "nick", "") : user.getAsJsonObject();
        o.addProperty("blocked", Json.bool(u, "blocked"));
        // The site shows a user's standing as up to five balls, one for each hundred rating points.
        o.addProperty("balls", Math.max(0, Math.min(5, rating / 100)));
        o.add("rate", Json.of("__typename", "rate", "points", rating));
        return o;
    }

    // ---------------------------------------------------------------- writes

    private static JsonObject error(String message) {
        return Json.of("status", false, "comment", null, "error", Json.of("__typename", ERROR_TYPE, "message", message));
    }

    private JsonObject created(JsonObject c, JsonObject viewer) {
        return Json.of("status", true, "comment", view(c, viewer), "error", null);
    }

    /** Stores a new comment; the error message when it can't be posted. */
    JsonObject post(JsonObject me, String type, long objectId, String text, long parentId, JsonObject extra) {
        if (text == null || text.isBlank()) throw new Gql.Error("Комментарий пуст");
        JsonObject doc = b.store.get("status".equals(type) ? "statuses" : "feed", objectId);
        if (doc == null) throw new Gql.Error("Нет материала " + type + " " + objectId);
        JsonObject parent = null;
        if (parentId != 0) {
            parent = b.store.get("comments", parentId);
            if (parent == null) throw new Gql.Error("Нет комментария " + parentId);
            if (Json.bool(parent, "deleted")) throw new Gql.Error("Комментарий удалён");
            long parentAuthor = Json.lng(parent, "userId");
            if (blacklistOf(b.store.get("users", parentAuthor)).contains(Json.lng(me, "id"))) {
                throw new Gql.Error("Автор комментария ограничил ответы вам");
            }
        }
        JsonObject c = Json.of("objectType", type, "objectId", objectId, "userId", Json.lng(me, "id"), "parentId", parentId,
                "text", text.trim(), "published", System.currentTimeMillis() / 1000, "ratePlus", 0, "rateMinus", 0,
                "linksEnabled", true);
        if (extra != null) extra.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        b.store.insert("comments", c);
        if (parent != null && Json.lng(parent, "userId") != Json.lng(me, "id") && !Json.bool(c, "deleted")) {
            Notifications.add(b, Json.lng(parent, "userId"), "USER_COMMENT_ANSWER",
                    Json.of("__typename", "notificationComment", "commentId", Json.lng(c, "id")));
        }
        return c;
    }

    private JsonObject create(Call call, JsonObject input) {
        JsonObject me = call.user();
        if (me == null) return error("Войдите, чтобы комментировать");
        double amount = Json.dbl(input, "amount");
        JsonObject extra = Json.of("flagged", Json.bool(input, "flagged"), "platform", Json.str(input, "platform"));
        if (amount > 0) {
            // Hidden until its donation is paid (restoreDonated).
            extra.addProperty("deleted", true);
            extra.add("donation", Json.of("amount", amount, "status", "NEW"));
        }
        String parentId = Json.str(input, "parentId");
        try {
            JsonObject c = post(me, objectType(Json.str(input, "objectClass")), Long.parseLong(Json.str(input, "objectId")),
                    Json.str(input, "text"), parentId == null ? 0 : Long.parseLong(parentId), extra);
            return created(c, me);
        } catch (Gql.Error e) {
            return error(e.getMessage());
        }
    }

    /** The user's own comment, editable: the error message otherwise. */
    private String checkOwn(JsonObject me, JsonObject c, boolean edit) {
        if (me == null) return "Войдите, чтобы изменить комментарий";
        if (c == null) return "Нет такого комментария";
        if (Json.lng(c, "userId") != Json.lng(me, "id")) return "Это не ваш комментарий";
        if (Json.bool(c, "deleted")) return "Комментарий удалён";
        if (edit && System.currentTimeMillis() / 1000 - Json.lng(c, "published") > EDIT_WINDOW_SECONDS) {
            return "Время на редактирование истекло";
        }
        return null;
    }

    private JsonObject edit(Call call, JsonObject input) {
        JsonObject me = call.user();
        JsonObject c = b.store.get("comments", Long.parseLong(Json.str(input, "id")));
        String text = Json.str(input, "text");
        String error = checkOwn(me, c, true);
        if (error == null && (text == null || text.isBlank())) error = "Комментарий пуст";
        if (error != null) return error(error);
        c.addProperty("text", text.trim());
        c.addProperty("edited", System.currentTimeMillis() / 1000);
        return created(c, me);
    }

    /** Deletes the user's comment; the error message when it can't be. */
    private String delete(Call call, String id) {
        JsonObject me = call.user();
        JsonObject c = id == null ? null : b.store.get("comments", Long.parseLong(id));
        String error = checkOwn(me, c, false);
        if (error == null) c.addProperty("deleted", true);
        return error;
    }

    private JsonObject restoreDonated(Gql.Op op) {
        JsonObject me = op.call.user();
        if (me == null) throw new Gql.Error("Войдите, чтобы комментировать");
        JsonObject input = Json.obj(op.args("restoreDonated"), "input");
        JsonObject c = b.store.get("comments", Long.parseLong(Json.str(input, "commentID")));
        if (c == null || Json.lng(c, "userId") != Json.lng(me, "id")) throw new Gql.Error("Нет такого комментария");
        JsonObject donation = Json.obj(c, "donation");
        String orderId = Json.str(input, "donationID");
        if (donation != null) {
            JsonObject order = orderId != null ? b.store.first("donationOrders", o -> orderId.equals(Json.str(o, "orderId")))
                    : b.store.first("donationOrders", o -> Json.lng(o, "commentId") == Json.lng(c, "id"));
            String status = order == null ? "NEW" : Json.str(order, "status");
            donation.addProperty("status", status);
            if (!DonationsArea.PAID.contains(status)) throw new Gql.Error("Пожертвование не оплачено");
        }
        String text = Json.str(input, "text");
        if (text != null && !text.isBlank()) c.addProperty("text", text.trim());
        c.addProperty("deleted", false);
        return Json.of("comment", view(c, me));
    }

    private JsonObject blacklist(Gql.Op op, String field, boolean add) {
        JsonObject me = op.call.user();
        if (me == null) throw new Gql.Error("Войдите, чтобы изменить чёрный список");
        JsonObject args = op.args(field);
        long userId = Long.parseLong(Json.str(args, "userID"));
        long myId = Json.lng(me, "id");
        if (userId == myId) throw new Gql.Error("Нельзя добавить в чёрный список себя");
        if (b.store.get("users", userId) == null) throw new Gql.Error("Нет такого пользователя");
        b.store.remove("commentBlacklist", e -> Json.lng(e, "userId") == myId && Json.lng(e, "blockedUserId") == userId);
        if (add) {
            String time = Json.str(args, "time");
            b.store.insert("commentBlacklist", Json.of("userId", myId, "blockedUserId", userId,
                    "time", time == null ? "PERMANENT" : time, "added", System.currentTimeMillis() / 1000));
        }
        return Json.of("success", true);
    }

    /** The antihate metric of a text: the share of its words that the list names, label 1 from the threshold. */
    JsonObject textMetric(String text) {
        Set<String> listed = new HashSet<>();
        for (JsonObject w : b.store.collection("antihate")) listed.add(Json.str(w, "word"));
        int words = 0, hits = 0;
        for (String word : String.valueOf(text).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) continue;
            words++;
            if (listed.contains(word)) hits++;
        }
        double proba = words == 0 ? 0 : (double) hits / words;
        return Json.of("label", proba >= HATE_THRESHOLD ? 1 : 0, "proba", proba);
    }

    // ---------------------------------------------------------------- REST (CommentsApi, ReportApi, SpamCheckApi)

    /** A comment as the REST comments API gives it (the app's api.model.Comment). */
    private JsonObject restComment(JsonObject c) {
        JsonObject u = b.store.get("users", Json.lng(c, "userId"));
        JsonObject o = Json.of("id", String.valueOf(Json.lng(c, "id")), "objectId", Json.lng(c, "objectId"),
                "userId", Json.lng(c, "userId"), "userName", Json.str(u, "nick"), "userAvatar", Json.str(u, "avatarUrl"),
                "userBalls", Math.max(0, Math.min(5, Json.num(u, "rating") / 100)), "content", Json.str(c, "text"),
                "postedTime", Json.lng(c, "published"), "rateTotal", Json.num(c, "ratePlus") - Json.num(c, "rateMinus"),
                "ratePlus", Json.num(c, "ratePlus"), "rateMinus", Json.num(c, "rateMinus"),
                "isLinksEnabled", Json.bool(c, "linksEnabled"), "isInBlacklist", false);
        JsonObject parent = b.store.get("comments", Json.lng(c, "parentId"));
        if (parent != null) {
            JsonObject pu = b.store.get("users", Json.lng(parent, "userId"));
            o.add("parent", Json.of("id", String.valueOf(Json.lng(parent, "id")), "userId", Json.lng(parent, "userId"),
                    "userName", Json.str(pu, "nick"), "content", Json.str(parent, "text")));
        }
        return o;
    }

    private static JsonObject restError(String message) {
        return Json.of("status", "error", "message", message);
    }

    /** The feed type of the REST API's doc_class_id (the app's DocClass values). */
    private static String restType(String docClass) {
        return switch (String.valueOf(docClass)) {
            case "photogallery_photo" -> "photo";
            default -> docClass;
        };
    }

    /** The comments of a comma-separated id list ("5,9,12"), in the list's order; unknown ids are skipped. */
    private Object restByIds(Call c) {
        JsonArray list = new JsonArray();
        for (String id : String.valueOf(c.param("id")).split(",")) {
            if (!id.trim().matches("\\d+")) continue;
            JsonObject comment = b.store.get("comments", Long.parseLong(id.trim()));
            if (comment != null) list.add(restComment(comment));
        }
        return Json.of("comments", list);
    }

    private Object restAdd(Call c) {
        JsonObject me = c.user();
        if (me == null) return restError("Войдите, чтобы комментировать");
        String parent = c.param("p_comment_id");
        try {
            JsonObject comment = post(me, restType(c.param("doc_class_id")), c.lng("doc_id", 0), c.param("message"),
                    parent == null || parent.isEmpty() ? 0 : Long.parseLong(parent), Json.of("platform", "ANDROID"));
            return Json.of("status", "ok", "comment", restComment(comment));
        } catch (Gql.Error e) {
            return restError(e.getMessage());
        }
    }

    private Object restUpdate(Call c) {
        JsonObject me = c.user();
        JsonObject comment = b.store.get("comments", c.lng("comment_id", 0));
        String text = c.param("message");
        String error = checkOwn(me, comment, true);
        if (error == null && (text == null || text.isBlank())) error = "Комментарий пуст";
        if (error != null) return restError(error);
        comment.addProperty("text", text.trim());
        comment.addProperty("edited", System.currentTimeMillis() / 1000);
        return Json.of("status", "ok", "comment", restComment(comment));
    }

    private Object restDelete(Call c) {
        List<String> ids = new ArrayList<>(new LinkedHashSet<>(c.params("comment_ids")));
        String error = ids.isEmpty() ? "Не указан комментарий" : null;
        for (String id : ids) {
            if (error == null) error = delete(c, id);
        }
        return Json.of("success", error == null, "message", error == null ? "" : error);
    }

    private Object abuse(Call c) {
        JsonObject me = c.user();
        if (me == null) return Json.of("success", 0, "error", "Войдите, чтобы пожаловаться");
        String objectClass = c.param("object_class");
        long id = c.lng("object_id", 0);
        if ("Sports::Comment".equals(objectClass) && b.store.get("comments", id) == null) {
            return Json.of("success", 0, "error", "Нет такого комментария");
        }
        long myId = Json.lng(me, "id");
        if (b.store.first("abuses", a -> Json.lng(a, "userId") == myId && Json.lng(a, "objectId") == id
                && String.valueOf(objectClass).equals(Json.str(a, "objectClass"))) != null) {
            return Json.of("success", 0, "error", "Вы уже пожаловались");
        }
        b.store.insert("abuses", Json.of("userId", myId, "objectId", id, "objectClass", objectClass,
                "text", c.param("text"), "added", System.currentTimeMillis() / 1000));
        return Json.of("success", 1, "message", "Жалоба отправлена");
    }
}
