/*
 * Backend stand-in (stubs/backend): the users area of the site API (the app's UserApi / AuthApi):
 * sign-in with the password the stand-in stored (session cookies sid and rm_sid), registration,
 * social sign-in by a token the stand-in knows, the signed-in user's info, password restore, friends,
 * blog subscriptions, geo, and GraphQL needVerifyPhone (asked after a sign-in). Users live in the collection "users" (data file users.json).
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;
import ru.pelrorex.backend.Sessions;
import ru.pelrorex.backend.Store;

public final class UserArea implements Area {

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.post("/ajax/user/authorization.html", this::authorize);
        r.post("/ajax/user/registration.html", this::register);
        r.post("/ajax/user/oauth2/m-{provider}-by-token.html", this::socialLogin);
        r.get("/stat/export/iphone/social_auth_info.json", c -> setting("social_auth_info"));
        r.get("/stat/export/android/user_info.json", this::userInfo);
        r.post("/stat/export/android/v2/restore_password.json", this::restorePassword);
        r.get("/stat/export/iphone/get_geo", c -> setting("geo"));
        r.get("/stat/export/iphone/user/add_friend.json", c -> friend(c, true));
        r.get("/stat/export/iphone/user/del_friend.json", c -> friend(c, false));
        r.get("/stat/export/iphone/user/is_friend.json", c -> Json.of("result",
                Json.contains(Json.arr(c.requireUser(), "friends"), c.lng("user_id", 0))));
        r.get("/stat/export/iphone/get_user_friends.json", c -> Json.of("ids",
                Json.arr(b.store.get("users", c.lng("id", 0)), "friends")));
        r.get("/stat/export/iphone/blog_subscribe_info.json", this::blogSubscribeInfo);
        r.post("/ajax/user/subscribe.html", c -> blogSubscription(c, true));
        r.post("/ajax/user/unsubscribe.html", c -> blogSubscription(c, false));
        r.query("needVerifyPhone", op -> {
            JsonObject me = op.call.user();
            return Json.of("userQueries", Json.of("current", me == null ? null
                    : Json.of("user", Json.of("needVerifyPhone", Json.bool(me, "needVerifyPhone")))));
        });
        r.any("/ajax/user/logout.html", c -> {
            b.sessions.close(c);
            return Json.of("result", true);
        });
    }

    private JsonObject setting(String key) {
        JsonObject s = b.store.first("settings", o -> key.equals(Json.str(o, "key")));
        if (s == null) throw new Reply.Failure(Reply.error(404, "No setting " + key + " in settings.json"));
        return Json.obj(s, "value");
    }

    // ---------------------------------------------------------------- sign-in

    private Reply authorize(Call c) {
        String login = c.param("login");
        String password = c.param("password");
        JsonObject user = login == null ? null : byLogin(login);
        if (user == null || password == null || !Store.hash(password).equals(Json.str(user, "passwordHash"))) {
            return Reply.json(Json.of("result", false, "error", "Неверный логин или пароль"));
        }
        JsonObject data = Views.restUser(b, user);
        data.addProperty("result", true);
        return Sessions.withSession(Reply.json(data), b.sessions.open(user));
    }

    private JsonObject byLogin(String login) {
        String l = login.trim();
        return b.store.first("users", u -> l.equalsIgnoreCase(Json.str(u, "login")) || l.equals(Json.str(u, "nick")));
    }

    private Reply register(Call c) {
        if (c.has("social")) {
            return Reply.json(Json.of("result", false, "error", "Регистрация через соцсети идёт по токену"));
        }
        String login = trim(c.param("login"));
        String nick = trim(c.param("nick"));
        if (nick != null && nick.matches(".*%[0-9A-Fa-f]{2}.*")) nick = URLDecoder.decode(nick, StandardCharsets.UTF_8);
        String password = c.param("password");
        String repeated = c.param("repasswd");
        List<String> errors = new ArrayList<>();
        if (login == null || !login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Укажите адрес электронной почты");
        else if (byLogin(login) != null) errors.add("Этот адрес уже зарегистрирован");
        if (nick == null || nick.isEmpty()) errors.add("Укажите имя");
        else if (byLogin(nick) != null) errors.add("Это имя уже занято");
        if (password == null || password.length() < 6) errors.add("Пароль должен быть не короче 6 символов");
        else if (!password.equals(repeated)) errors.add("Пароли не совпадают");
        if (!errors.isEmpty()) {
            JsonArray list = new JsonArray();
            errors.forEach(e -> list.add(Json.of("message", e)));
            return Reply.json(Json.of("result", false, "errors", list));
        }
        JsonObject user = b.store.insert("users", Json.of("login", login, "nick", nick, "passwordHash", Store.hash(password),
                "avatarUrl", "/storage/img/avatars/default.png", "registered", System.currentTimeMillis() / 1000,
                "favTags", new JsonArray(), "blogSubscriptions", new JsonArray(), "friends", new JsonArray(),
                "needVerifyPhone", false, "rating", 0));
        JsonObject data = Views.restUser(b, user);
        data.addProperty("result", true);
        return Sessions.withSession(Reply.json(data), b.sessions.open(user));
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /** Sign-in by a social network's token: only tokens bound to a user in "social_accounts" pass. */
    private Reply socialLogin(Call c) {
        String provider = c.param("provider");
        String token = c.param("token");
        JsonObject account = token == null ? null : b.store.first("social_accounts",
                a -> provider.equals(Json.str(a, "provider")) && token.equals(Json.str(a, "token")));
        JsonObject user = account == null ? null : b.store.get("users", Json.lng(account, "userId"));
        if (user == null) {
            return Reply.json(Json.of("status", false, "error", Json.of("text", "Токен не принят", "code", "invalid_token")));
        }
        return Sessions.withSession(Reply.json(Json.of("status", true, "result", Views.restUser(b, user))), b.sessions.open(user));
    }

    private JsonObject userInfo(Call c) {
        JsonObject u = c.user();
        JsonObject user = u == null
                ? Json.of("id", 0, "name", "", "isAuthorized", false)
                : Json.of("id", Json.lng(u, "id"), "name", Json.str(u, "nick"), "isAuthorized", true,
                "photo", Json.of("url", Views.url(b, Json.str(u, "avatarUrl"))),
                "avatar", Json.of("url", Views.url(b, Json.str(u, "avatarUrl"))));
        return Json.of("data", Json.of("user", user));
    }

    private Object restorePassword(Call c) {
        String login = c.require("login");
        JsonObject user = byLogin(login);
        if (user == null) return Reply.error(404, "No user with login " + login);
        b.store.insert("password_restores", Json.of("userId", Json.lng(user, "id"), "requested", System.currentTimeMillis() / 1000));
        return Json.of("result", Json.of("result", "ok"));
    }

    // ---------------------------------------------------------------- friends

    private JsonObject friend(Call c, boolean add) {
        JsonObject me = c.requireUser();
        long other = c.lng("user_id", 0);
        if (b.store.get("users", other) == null) throw new Reply.Failure(Reply.error(404, "No user " + other));
        JsonArray friends = Json.arr(me, "friends");
        boolean had = Json.contains(friends, other);
        if (add && !had) {
            friends.add(other);
            me.add("friends", friends);
            Notifications.add(b, other, "USER_SUBSCRIBED",
                    Json.of("__typename", "notificationSubscriber", "subscriberId", Json.lng(me, "id")));
        } else if (!add && had) {
            JsonArray rest = new JsonArray();
            friends.forEach(e -> {
                if (e.getAsLong() != other) rest.add(e);
            });
            me.add("friends", rest);
        }
        return Json.of("result", true, "is_friend", add);
    }

    // ---------------------------------------------------------------- blog subscriptions

    private Object blogSubscribeInfo(Call c) {
        JsonObject me = c.user();
        List<Long> ids = c.longs("blog_id");
        if (ids.isEmpty() && c.has("blog_name")) {
            JsonObject blog = b.store.first("blogs", o -> c.param("blog_name").equals(Json.str(o, "name")));
            if (blog == null) return Reply.error(404, "No blog " + c.param("blog_name"));
            ids = List.of(Json.lng(blog, "id"));
        }
        JsonArray out = new JsonArray();
        for (long id : ids) {
            out.add(Json.of("id", id, "is_subscribe", me != null && Json.contains(Json.arr(me, "blogSubscriptions"), id)));
        }
        // UserApi asks with repeated blog_id[] and reads a list; FeedApi asks for one blog and reads one object
        if (c.isArray("blog_id")) return out;
        return out.isEmpty() ? Reply.error(404, "No blog asked") : out.get(0);
    }

    private JsonObject blogSubscription(Call c, boolean subscribe) {
        JsonObject me = c.requireUser();
        long blogId = c.lng("blog_id", 0);
        if (b.store.get("blogs", blogId) == null) throw new Reply.Failure(Reply.error(404, "No blog " + blogId));
        JsonArray subs = Json.arr(me, "blogSubscriptions");
        JsonArray out = new JsonArray();
        subs.forEach(e -> {
            if (e.getAsLong() != blogId) out.add(e);
        });
        if (subscribe) out.add(blogId);
        me.add("blogSubscriptions", out);
        return Json.of("result", true);
    }
}
