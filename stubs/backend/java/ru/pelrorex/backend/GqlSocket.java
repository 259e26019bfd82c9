/*
 * Backend stand-in (stubs/backend): one GraphQL WebSocket connection, in the protocol that Apollo 3's
 * default SubscriptionWsProtocol speaks (subprotocol "graphql-ws"): connection_init -> connection_ack;
 * start {id, payload} -> data {id, payload: {data}} for each event, error {id, payload} when the
 * operation can't run; stop {id} -> complete {id}; connection_terminate closes. The user of the
 * connection is the one the upgrade request's session cookie names.
 */
package ru.pelrorex.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class GqlSocket extends WebSocketListener {

    private final Backend backend;
    private final Call upgrade;
    private final Map<String, AutoCloseable> running = new ConcurrentHashMap<>();

    GqlSocket(Backend backend, Call upgrade) {
        this.backend = backend;
        this.upgrade = upgrade;
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
        String type = Json.str(msg, "type");
        String id = Json.str(msg, "id");
        switch (type == null ? "" : type) {
            case "connection_init" -> send(ws, Json.of("type", "connection_ack"));
            case "start", "subscribe" -> start(ws, id, Json.obj(msg, "payload"));
            case "stop", "complete" -> {
                stop(id);
                send(ws, Json.of("type", "complete", "id", id));
            }
            case "connection_terminate" -> {
                stopAll();
                ws.close(1000, "terminated");
            }
            default -> send(ws, Json.of("type", "connection_error", "payload", Json.of("message", "Unknown message type " + type)));
        }
    }

    private void start(WebSocket ws, String id, JsonObject payload) {
        synchronized (backend.store) {
            try {
                Gql.Op op = backend.gql.parse(payload == null ? new JsonObject() : payload, upgrade);
                if (!op.type.equals("subscription")) {
                    send(ws, Json.of("type", "data", "id", id, "payload", backend.gql.execute(op)));
                    send(ws, Json.of("type", "complete", "id", id));
                    return;
                }
                Gql.SubResolver resolver = backend.gql.subscriptionResolver(op.name);
                if (resolver == null) {
                    send(ws, Json.of("type", "error", "id", id, "payload",
                            Json.of("message", "The backend stand-in has no subscription " + op.name)));
                    return;
                }
                AutoCloseable handle = resolver.subscribe(op, data ->
                        send(ws, Json.of("type", "data", "id", id, "payload", Json.of("data", backend.gql.shape(op, data)))));
                AutoCloseable old = running.put(id, handle);
                if (old != null) old.close();
            } catch (Exception e) {
                send(ws, Json.of("type", "error", "id", id, "payload", Json.of("message", String.valueOf(e.getMessage()))));
            }
        }
    }

    private void stop(String id) {
        AutoCloseable handle = id == null ? null : running.remove(id);
        if (handle != null) {
            try {
                handle.close();
            } catch (Exception ignored) {
                // a listener that is gone already
            }
        }
    }

    private void stopAll() {
        for (String id : running.keySet()) stop(id);
    }

    private static void send(WebSocket ws, JsonObject msg) {
        ws.send(Json.GSON.toJson(msg));
    }

    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        stopAll();
        ws.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket ws, int code, String reason) {
        stopAll();
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        stopAll();
    }
}
