/*
 * Backend stand-in (stubs/backend): one request as the stand-in's handlers read it: path parameters,
 * query and form parameters (Retrofit's @Query, @Field, repeated "name" and "name[]" keys, multipart
 * text parts), a JSON body, cookies, and the user that the session cookie names.
 */
package ru.pelrorex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public final class Call {

    public final String method;
    public final String path;
    public final byte[] body;
    public final Headers headers;
    final Backend backend;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> cookies = new LinkedHashMap<>();
    private final List<byte[]> files = new ArrayList<>();
    private final java.util.Set<String> arrayKeys = new java.util.HashSet<>();
    Map<String, String> pathParams = Collections.emptyMap();

    Call(Backend backend, String method, HttpUrl url, Headers headers, byte[] body) {
        this.backend = backend;
        this.method = method;
        this.path = url.encodedPath();
        this.headers = headers;
        this.body = body;
        for (String name : url.queryParameterNames()) {
            for (String value : url.queryParameterValues(name)) add(name, value == null ? "" : value);
        }
        String type = headers.get("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type != null && type.startsWith("multipart/")) {
            multipart(type);
        }
        for (String header : headers.values("Cookie")) {
            for (String c : header.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void add(String name, String value) {
        if (name.endsWith("[]")) {
            name = name.substring(0, name.length() - 2);
            arrayKeys.add(name);
        }
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void multipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        // Parts are split on "--" plus the boundary alone, without the CRLF that RFC 2046 puts
        // before each delimiter (that CRLF is cut from the end of each part's content instead),
        // and a part's Content-Transfer-Encoding is not applied to its bytes.
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.add(bytes);
            } else {
                add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- parameters ----

    /** A path parameter, else the first query or form value of that name; null when absent. */
    public String param(String name) {
        String p = pathParams.get(name);
        if (p != null) return p;
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> params(String name) {
        List<String> values = params.get(name);
        List<String> out = new ArrayList<>();
        if (values != null) for (String v : values) for (String item : v.split(",")) if (!item.isBlank()) out.add(item.trim());
        return out;
    }

    public List<Long> longs(String name) {
        List<Long> out = new ArrayList<>();
        for (String v : params(name)) out.add(Long.parseLong(v));
        return out;
    }

    /** Whether the parameter came as "name[]" (a list in the site's PHP style). */
    public boolean isArray(String name) {
        return arrayKeys.contains(name);
    }

    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    public long lng(String name, long def) {
        String v = param(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Reply.Failure(Reply.error(400, "Parameter " + name + " is not a number: " + v));
        }
    }

    public int num(String name, int def) {
        return (int) lng(name, def);
    }

    public boolean flag(String name) {
        String v = param(name);
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
    }

    public String require(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw new Reply.Failure(Reply.error(400, "Parameter " + name + " is missing"));
        return v;
    }

    public int fileCount() {
        return files.size();
    }

    /** The bytes of the i-th uploaded file of a multipart body. */
    public byte[] file(int i) {
        return files.get(i);
    }

    public JsonElement json() {
        if (body.length == 0) return new JsonObject();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    // ---- session ----

    /** The signed-in user (by the sid/rm_sid cookie of a login), or null. */
    public JsonObject user() {
        return backend.sessions.user(this);
    }

    /** The signed-in user; a 401 answer when there is none. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw new Reply.Failure(Reply.error(401, "Not signed in: " + path));
        return user;
    }

    public Store store() {
        return backend.store;
    }
}
