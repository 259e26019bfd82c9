/*
 * Backend stand-in (stubs/backend): the notifications area. Notifications live in the collection
 * "notifications" ({id, userId, kind, received, unread, value}); whatever makes one (a new friend, an
 * answer to a comment, ...) calls Notifications.add, which stores it and sends it to the user's open
 * NewNotifications subscriptions (topic "notifications:<user id>"). The subscription's user is the one
 * the WebSocket upgrade's session cookie names. The inbox (NotificationsQuery) pages the user's
 * notifications newest first; markNotifications / markAllNotifications set them read or unread; the
 * unseen amount counts those above the user's "notificationsSeenUpTo" id, which
 * ResetUnseenNotificationsAmount moves to the newest one.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Notifications implements Area {

    public static String topic(long userId) {
        return "notifications:" + userId;
    }

    @Override
    public void register(Backend b, Routes r) {
        r.subscription("NewNotifications", (op, emit) -> {
            JsonObject me = op.call.user();
            if (me == null) throw new Gql.Error("NewNotifications needs a signed-in user");
            return b.events.listen(topic(Json.lng(me, "id")), n -> emit.accept(Json.of("newNotifications", view(b, n))));
        });
        r.query("NotificationsQuery", op -> {
            List<JsonObject> all = mine(b, op);
            String lastId = op.str("lastId");
            int from = 0;
            if (lastId != null && !lastId.isEmpty()) {
                for (int i = 0; i < all.size(); i++) {
                    if (String.valueOf(Json.lng(all.get(i), "id")).equals(lastId)) from = i + 1;
                }
            }
            int amount = (int) op.lng("pageSize", 20);
            List<JsonObject> page = all.subList(Math.min(from, all.size()), Math.min(from + amount, all.size()));
            JsonArray list = new JsonArray();
            page.forEach(n -> list.add(view(b, n)));
            String newLastId = page.isEmpty() ? (lastId == null ? "" : lastId) : String.valueOf(Json.lng(page.get(page.size() - 1), "id"));
            return Json.of("notificationQueries", Json.of("lastList", Json.of("lastId", newLastId,
                    "hasMore", from + page.size() < all.size(), "notifications", list)));
        });
        r.query("markNotifications", op -> {
            Set<String> ids = new HashSet<>();
            op.var("ids").getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            boolean read = op.bool("read", true);
            mine(b, op).stream().filter(n -> ids.contains(String.valueOf(Json.lng(n, "id"))))
                    .forEach(n -> n.addProperty("unread", !read));
            return Json.of("markNotifications", Json.of("status", true));
        });
        r.query("markAllNotifications", op -> {
            boolean read = op.bool("read", true);
            mine(b, op).forEach(n -> n.addProperty("unread", !read));
            return Json.of("markAllNotifications", Json.of("status", true));
        });
        r.query("UnreadAmountQuery", op -> Json.of("unreadNotificationsAmount",
                Json.of("amount", mine(b, op).stream().filter(n -> Json.bool(n, "unread")).count())));
        r.query("UnseenAmountQuery", op -> {
            long seenUpTo = Json.lng(me(op), "notificationsSeenUpTo");
            return Json.of("unseenNotificationsAmount",
                    Json.of("amount", mine(b, op).stream().filter(n -> Json.lng(n, "id") > seenUpTo).count()));
        });
        r.query("ResetUnseenNotificationsAmount", op -> {
            JsonObject me = me(op);
            long newest = mine(b, op).stream().mapToLong(n -> Json.lng(n, "id")).max().orElse(0);
            me.addProperty("notificationsSeenUpTo", Math.max(newest, Json.lng(me, "notificationsSeenUpTo")));
            return Json.of("resetUnseenNotificationsAmount", Json.of("status", true));
        });
    }

    private static JsonObject me(Gql.Op op) {
        JsonObject me = op.call.user();
        if (me == null) throw new Gql.Error(op.name + " needs a signed-in user");
        return me;
    }

    /** The signed-in user's notifications, newest first. */
    private static List<JsonObject> mine(Backend b, Gql.Op op) {
        long userId = Json.lng(me(op), "id");
        List<JsonObject> all = b.store.where("notifications", n -> Json.lng(n, "userId") == userId);
        all.sort(Comparator.comparingLong((JsonObject n) -> Json.lng(n, "received"))
                .thenComparingLong(n -> Json.lng(n, "id")).reversed());
        return all;
    }

    /** Stores a notification for the user and sends it to the user's subscriptions. */
    public static JsonObject add(Backend b, long userId, String kind, JsonObject value) {
        JsonObject n = b.store.insert("notifications", Json.of("userId", userId, "kind", kind,
                "received", System.currentTimeMillis() / 1000, "unread", true, "value", value));
        b.events.publish(topic(userId), n);
        return n;
    }

    /** A stored notification as the GraphQL type "notification". */
    public static JsonObject view(Backend b, JsonObject n) {
        JsonObject value = Json.obj(n, "value");
        JsonElement valueView = JsonNull.INSTANCE;
        if (value != null) {
            String type = Json.str(value, "__typename");
            JsonObject v = Json.of("__typename", type);
            switch (String.valueOf(type)) {
                case "notificationSubscriber" -> v.add("subscriber", Json.tree(Views.gqlUser(b, Json.lng(value, "subscriberId"))));
                case "notificationComment" -> v.add("comment", Json.tree(comment(b, Json.lng(value, "commentId"), true)));
                case "notificationMail" -> v.add("mail", Json.of("id", String.valueOf(Json.lng(value, "mailId")),
                        "received", Views.dateTime(b, Json.lng(n, "received")),
                        "sender", Json.tree(Views.gqlUser(b, Json.lng(value, "senderId"))),
                        "readed", !Json.bool(n, "unread"), "answered", false, "system", Json.bool(value, "system"),
                        "subject", String.valueOf(Json.str(value, "subject")), "body", String.valueOf(Json.str(value, "body"))));
                default -> {
                }
            }
            valueView = v;
        }
        return Json.of("__typename", "notification", "id", String.valueOf(Json.lng(n, "id")), "kind", Json.str(n, "kind"),
                "received", Views.dateTime(b, Json.lng(n, "received")), "unread", Json.bool(n, "unread"),
                "value", valueView, "chunk", null);
    }

    /** A stored comment as the GraphQL type "serviceComment" (with its document and parent). */
    public static JsonObject comment(Backend b, long commentId, boolean withContext) {
        JsonObject c = b.store.get("comments", commentId);
        if (c == null) return null;
        JsonObject o = Json.of("__typename", "serviceComment", "id", String.valueOf(commentId),
                "author", Json.tree(Views.gqlUser(b, Json.lng(c, "userId"))),
                "published", Views.dateTime(b, Json.lng(c, "published")), "text", Json.str(c, "text"),
                "rating", Json.of("__typename", "rating", "plus", Json.num(c, "ratePlus"), "minus", Json.num(c, "rateMinus"),
                        "total", Json.num(c, "ratePlus") - Json.num(c, "rateMinus")));
        if (withContext) {
            long objectId = Json.lng(c, "objectId");
            JsonObject doc = b.store.first("feed", f -> Json.lng(f, "id") == objectId);
            o.add("document", doc == null ? JsonNull.INSTANCE : Views.gqlDocument(b, doc));
            long parent = Json.lng(c, "parentId");
            o.add("parentComment", parent == 0 ? JsonNull.INSTANCE : Json.tree(comment(b, parent, false)));
        }
        return o;
    }
}
