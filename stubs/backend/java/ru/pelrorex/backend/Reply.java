/*
 * Backend stand-in (stubs/backend): one answer of the stand-in: status, content type, body, headers
 * (cookies among them). Handlers return a Reply, or any other value, which goes out as JSON.
 */
package ru.pelrorex.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Reply {

    /** Thrown by a handler to answer at once (a 400, 401, 404 ...). */
    public static final class Failure extends RuntimeException {
        public final Reply reply;

        public Failure(Reply reply) {
            super(reply.status + " " + new String(reply.body, StandardCharsets.UTF_8));
            this.reply = reply;
        }
    }

    final int status;
    final String contentType;
    final byte[] body;
    final List<String[]> headers = new ArrayList<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8",
                Json.GSON.toJson(Json.tree(value)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String title, String bodyHtml) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + bodyHtml + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** An error answer whose JSON body says what went wrong. */
    public static Reply error(int status, String message) {
        return new Reply(status, "application/json; charset=utf-8",
                Json.GSON.toJson(Json.of("error", message, "status", status)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound(String method, String path) {
        return new Reply(404, "application/json; charset=utf-8", Json.GSON.toJson(Json.of(
                "error", "The backend stand-in serves no " + method + " " + path, "path", path, "status", 404))
                .getBytes(StandardCharsets.UTF_8));
    }

    public Reply header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    public Reply cookie(String name, String value) {
        return header("Set-Cookie", name + "=" + value + "; Path=/");
    }

    public Reply status(int status) {
        Reply r = new Reply(status, contentType, body);
        r.headers.addAll(headers);
        return r;
    }
}
