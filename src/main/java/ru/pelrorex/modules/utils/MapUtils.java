package ru.pelrorex.modules.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapUtils {

    private MapUtils() {
    }

    /**
     * The map's entries as key/value pairs, in the map's order; null gives an empty list.
     */
    public static List<StringPair> makePairs(Map<String, String> map) {
        List<StringPair> pairs = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                pairs.add(new StringPair(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }
}
