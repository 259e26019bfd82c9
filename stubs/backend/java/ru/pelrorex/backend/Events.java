/*
 * Backend stand-in (stubs/backend): topics that the stand-in's GraphQL subscriptions listen to. A
 * handler that changes data publishes the change on a topic (e.g. "matchEvent", "notifications:<user
 * id>"); every open subscription on that topic gets it.
 */
package ru.pelrorex.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Events {

    private final Map<String, List<Consumer<JsonObject>>> listeners = new ConcurrentHashMap<>();

    /** Listens to a topic until the returned handle is closed. */
    public AutoCloseable listen(String topic, Consumer<JsonObject> listener) {
        listeners.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(listener);
        return () -> listeners.getOrDefault(topic, List.of()).remove(listener);
    }

    public void publish(String topic, JsonObject event) {
        for (Consumer<JsonObject> l : listeners.getOrDefault(topic, List.of())) l.accept(event);
    }

    public int listenerCount(String topic) {
        return listeners.getOrDefault(topic, List.of()).size();
    }
}
