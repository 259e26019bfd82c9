/*
 * Backend stand-in (stubs/backend): a small working replacement for the site API that the app talks
 * to (REST through Retrofit, GraphQL through Apollo 3 at /gql/graphql/, GraphQL subscriptions over
 * WebSocket with the "graphql-ws" protocol). It runs on this machine, on the loopback interface and a
 * free port, answers from the data files of stubs/backend/data and keeps what the app sends (see Store).
 *
 * Backend.start() starts it once per JVM and sets the system property pelrorex.api.url to its URL,
 * which the app's BuildConfig reads as its API base URL. The areas of the API (Areas.ALL) register
 * their paths and operations; a request that none answers gets a 404 whose body names the path.
 */
package ru.pelrorex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {

    public static final String URL_PROPERTY = "pelrorex.api.url";
    static final String GRAPHQL_PATH = "/gql/graphql";

    private static Backend instance;

    public final Store store;
    public final Events events = new Events();
    public final Sessions sessions;
    final Gql gql;
    final Routes routes;
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-stand-in-clock");
        t.setDaemon(true);
        return t;
    });
    private final String url;

    private Backend(Store store) {
        this.store = store;
        this.sessions = new Sessions(store);
        this.gql = new Gql(store);
        this.routes = new Routes(gql);
        for (Area area : Areas.ALL) area.register(this, routes);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
        try {
            server.start(InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
    }

    /** Starts the stand-in (once per JVM) and points pelrorex.api.url at it. */
    public static synchronized Backend start() {
        if (instance == null) {
            // The data's clock times stand for later today ("$time:0d 21:45") and yesterday evening: the JVM
            // of the app and the stand-in takes the whole-hour zone where it is now about noon, so they do
            // at any hour of a run.
            int offset = 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT" + (offset == 0 ? "" : offset > 0 ? "-" + offset : "+" + -offset)));
            instance = new Backend(Store.load());
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    instance.server.shutdown();
                } catch (IOException ignored) {
                    // the JVM is going down
                }
            }));
        }
        System.setProperty(URL_PROPERTY, instance.url);
        return instance;
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return url;
    }

    /** Runs task every `millis` ms, under the store's lock, from the stand-in's clock thread. */
    public void every(long millis, Runnable task) {
        timer.scheduleAtFixedRate(() -> {
            try {
                synchronized (store) {
                    task.run();
                }
            } catch (RuntimeException e) {
                Logger.getLogger(Backend.class.getName()).log(Level.WARNING, "stand-in clock task failed", e);
            }
        }, millis, millis, TimeUnit.MILLISECONDS);
    }

    // ------------------------------------------------------------------ dispatch

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl requestUrl = request.getRequestUrl();
        String method = request.getMethod() == null ? "GET" : request.getMethod();
        if (requestUrl == null) return toResponse(Reply.error(400, "No request URL"));
        Call call = new Call(this, method, requestUrl, request.getHeaders(), request.getBody().readByteArray());
        if (isGraphQl(call.path) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse()
                    .setHeader("Sec-WebSocket-Protocol", "graphql-ws")
                    .withWebSocketUpgrade(new GqlSocket(this, call));
        }
        Routes.Socket socket = routes.socket(call.path);
        if (socket != null && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(socket.open(call));
        }
        Reply reply;
        synchronized (store) {
            reply = handle(call);
        }
        return toResponse(reply);
    }

    Reply handle(Call call) {
        try {
            if (isGraphQl(call.path)) return graphQl(call);
            Routes.Rest handler = routes.find(call);
            if (handler == null) return Reply.notFound(call.method, call.path);
            Object result = handler.handle(call);
            return result instanceof Reply r ? r : Reply.json(result);
        } catch (Reply.Failure f) {
            return f.reply;
        } catch (Exception e) {
            Logger.getLogger(Backend.class.getName()).log(Level.WARNING, "stand-in failed on " + call.path, e);
            return Reply.error(500, "The backend stand-in failed on " + call.method + " " + call.path + ": " + e);
        }
    }

    private static boolean isGraphQl(String path) {
        return path.equals(GRAPHQL_PATH) || path.equals(GRAPHQL_PATH + "/");
    }

    private Reply graphQl(Call call) {
        JsonObject payload;
        if (call.method.equals("GET")) {
            payload = new JsonObject();
            payload.addProperty("query", call.param("query"));
            payload.addProperty("operationName", call.param("operationName"));
            String vars = call.param("variables");
            if (vars != null) payload.add("variables", com.google.gson.JsonParser.parseString(vars));
        } else {
            JsonElement body = call.json();
            if (!body.isJsonObject()) return Reply.error(400, "A GraphQL request is a JSON object");
            payload = body.getAsJsonObject();
        }
        try {
            return Reply.json(gql.execute(gql.parse(payload, call)));
        } catch (Gql.Error e) {
            return Reply.json(Gql.errors(e.getMessage()));
        }
    }

    private static MockResponse toResponse(Reply reply) {
        MockResponse response = new MockResponse()
                .setResponseCode(reply.status)
                .setHeader("Content-Type", reply.contentType)
                .setBody(new okio.Buffer().write(reply.body));
        for (String[] h : reply.headers) response.addHeader(h[0], h[1]);
        return response;
    }
}
