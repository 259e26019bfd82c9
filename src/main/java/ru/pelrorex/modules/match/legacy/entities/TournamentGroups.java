/*
 * Maps each Tournament.Type to its tournament list. put replaces any earlier list for that type,
 * and get returns null for a type that was never put.
 */
package ru.pelrorex.modules.match.legacy.entities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentGroups {
    private Map<Tournament.Type, List<Tournament>> map = new HashMap<>();

    public List<Tournament> get(Tournament.Type type) {
        return map.get(type);
    }

    public void put(Tournament.Type type, List<Tournament> item) {
        map.put(type, item);
    }
}
