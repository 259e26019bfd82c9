/*
 * Looks up message text by string id in a map kept as passed in; an unknown id yields null.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import java.util.Map;

/**
 * Сообщения для видеотрансляции матча, доступные по идентификатору.
 */
public class MatchLiveVideoMessagesHolder {

    private final Map<String, String> map;

    public MatchLiveVideoMessagesHolder(Map<String, String> map) {
        this.map = map;
    }

    public String get(String id) {
        return map.get(id);
    }
}
