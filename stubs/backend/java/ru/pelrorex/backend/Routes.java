/*
 * Backend stand-in (stubs/backend): the table of what the stand-in answers. Each area registers its
 * REST paths (patterns with {name} parts, e.g. "/stat/export/iphone/{type}_item.json") and its GraphQL
 * operations (by operation name) here. Where several patterns match a path, the one with the most
 * literal text wins; a trailing slash does not count.
 */
package ru.pelrorex.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Routes {

    /** Answers one REST call: a Reply, or any value that goes out as JSON. */
    public interface Rest {
        Object handle(Call call) throws Exception;
    }

    /** A WebSocket endpoint other than GraphQL's: a listener for each connection. */
    public interface Socket {
        okhttp3.WebSocketListener open(Call call);
    }

    private final Map<String, Socket> sockets = new LinkedHashMap<>();

    private record Route(String method, String pattern, Pattern regex, List<String> names, int literal, Rest handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Gql gql;

    Routes(Gql gql) {
        this.gql = gql;
    }

    public void get(String pattern, Rest handler) {
        add("GET", pattern, handler);
    }

    public void post(String pattern, Rest handler) {
        add("POST", pattern, handler);
    }

    /** Any method (the site answers some paths to GET and POST alike). */
    public void any(String pattern, Rest handler) {
        add("*", pattern, handler);
    }

    /** A GraphQL query or mutation, by operation name. */
    public void socket(String path, Socket socket) {
        sockets.put(trim(path), socket);
    }

    Socket socket(String path) {
        return sockets.get(trim(path));
    }

    public void query(String operationName, Gql.Resolver resolver) {
        gql.query(operationName, resolver);
    }

    /** A GraphQL subscription, by operation name. */
    public void subscription(String operationName, Gql.SubResolver resolver) {
        gql.subscription(operationName, resolver);
    }

    private void add(String method, String pattern, Rest handler) {
        String p = trim(pattern.startsWith("/") ? pattern : "/" + pattern);
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        int literal = 0;
        Matcher m = Pattern.compile("\\{(\\w+)(\\*)?}").matcher(p);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(last, m.start())));
            literal += m.start() - last;
            regex.append(m.group(2) != null ? "(.+?)" : "([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(p.substring(last)));
        literal += p.length() - last;
        routes.add(new Route(method, pattern, Pattern.compile(regex.toString()), names, literal, handler));
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** The handler for method and path, with the path parameters put into the call; null if none. */
    Rest find(Call call) {
        String path = trim(call.path);
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            if (!r.method.equals("*") && !r.method.equals(call.method)) continue;
            Matcher m = r.regex.matcher(path);
            if (!m.matches() || (best != null && best.literal >= r.literal)) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < r.names.size(); i++) {
                params.put(r.names.get(i), java.net.URLDecoder.decode(m.group(i + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
            best = r;
            bestParams = params;
        }
        if (best == null) return null;
        call.pathParams = bestParams;
        return best.handler;
    }
}
