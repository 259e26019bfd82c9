/*
 * Backend stand-in (stubs/backend): sign-in sessions. A login gives a session token, sent back as the
 * cookies "sid" and "rm_sid" (the names the app's cookie code reads); later requests carry it and so
 * name their user. The sessions live in the store's collection "sessions".
 */
package ru.pelrorex.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

public final class Sessions {

    private final Store store;

    Sessions(Store store) {
        this.store = store;
    }

    /** Opens a session for the user and returns its token. */
    public String open(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.insert("sessions", Json.of("token", token, "userId", Json.lng(user, "id")));
        return token;
    }

    /** The reply with the session cookies set. */
    public static Reply withSession(Reply reply, String token) {
        return reply.cookie("sid", token).cookie("rm_sid", token);
    }

    public JsonObject user(Call call) {
        for (String name : new String[]{"sid", "rm_sid"}) {
            String token = call.cookie(name);
            if (token == null) continue;
            JsonObject session = store.first("sessions", s -> token.equals(Json.str(s, "token")));
            if (session != null) return store.get("users", Json.lng(session, "userId"));
        }
        return null;
    }

    public void close(Call call) {
        store.remove("sessions", s -> Json.str(s, "token").equals(call.cookie("sid"))
                || Json.str(s, "token").equals(call.cookie("rm_sid")));
    }
}
