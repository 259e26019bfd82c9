/*
 * Backend stand-in (stubs/backend): the notifications area. Notifications live in the collection
 * "notifications" ({id, userId, kind, received, unread, value}); whatever makes one (a new friend, an
 * answer to a comment, ...) calls Notifications.add, which stores it and sends it to the user's open
 * NewNotifications subscriptions (topic "notifications:<user id>"). The subscription's user is the one
 * the WebSocket upgrade's session cookie names.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Routes;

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
