/*
 * Backend stand-in (stubs/backend): the site's web pages that the app opens in a WebView: the post
 * editor (/star-pages/app/...: new post, a blog's new post, editing a post), payment pages
 * (/payments/...) and fantasy (/fantasy/...). Each is a plain page that says what it is, with the
 * signed-in user's name when the WebView carries the session cookie.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonObject;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class WebPagesArea implements Area {

    @Override
    public void register(Backend b, Routes r) {
        r.get("/star-pages/app/{page*}", c -> page(c, "Редактор постов", editor(c.param("page"))));
        r.any("/payments/{page*}", c -> page(c, "Оплата", "<p>Страница оплаты " + escape(c.param("page")) + ".</p>"));
        r.get("/fantasy", c -> page(c, "Фэнтези", "<p>Фэнтези-лиги.</p>"));
        r.get("/video/embed/{id}/", c -> {
            // the player of a video of the site (data/videos.json), as the body of a news embeds it
            JsonObject video = b.store.get("videos", c.lng("id", 0));
            return video == null ? Reply.notFound(c.method, c.path)
                    : page(c, Json.str(video, "name"), "");
        });
        r.get("/fantasy/{page*}", c -> page(c, "Фэнтези", "<p>Фэнтези: " + escape(c.param("page")) + ".</p>"));
    }

    private static String editor(String page) {
        String[] parts = page.split("/");
        if (page.endsWith("/edit") && parts.length >= 4) {
            return "<p>Редактирование поста " + escape(parts[parts.length - 2]) + " в блоге " + escape(parts[parts.length - 3]) + ".</p>";
        }
        if (page.contains("/blogs/") && parts.length >= 4) {
            return "<p>Новый пост в блоге " + escape(parts[parts.length - 2]) + ".</p>";
        }
        return "<p>Новый пост.</p>";
    }

    private static Reply page(Call c, String title, String body) {
        JsonObject me = c.user();
        String who = me == null ? "<p>Вы не вошли.</p>" : "<p>Вы вошли как " + escape(Json.str(me, "nick")) + ".</p>";
        return Reply.html(title, "<h1>" + title + "</h1>" + body + who);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
