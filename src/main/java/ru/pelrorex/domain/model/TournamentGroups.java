/*
 * Maps each tournament type to its list of tournaments in a HashMap. get returns null for a type
 * that was never put, and put replaces any earlier list for that type.
 */
package ru.pelrorex.domain.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentGroups {
    private Map<Tournament.Type, List<Tournament>> map;

    public TournamentGroups() {
        this.map = new HashMap<>();
    }

    public List<Tournament> get(Tournament.Type type) {
        return map.get(type);
    }

    public void put(Tournament.Type type, List<Tournament> tournaments) {
        map.put(type, tournaments);
    }
}
