package ru.pelrorex.domain.model;

import java.util.Map;

/**
 * Lookup by id; returns null for an unknown id. The map is not copied, so outside changes show
 * through.
 */
public class MatchLiveVideoMessagesHolder {
    private final Map<String,String> map;

    public MatchLiveVideoMessagesHolder(Map<String, String> map) {
        this.map = map;
    }

    public String get(String id){
        return map.get(id);
    }
}
