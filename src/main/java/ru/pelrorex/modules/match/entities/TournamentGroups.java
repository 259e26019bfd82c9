/*
 * Holds one list of tournaments per tournament type in a hash map. get returns null for a type
 * never put, and putting a type again replaces its list.
 */
package ru.pelrorex.modules.match.entities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentGroups {

    private Map<Tournament.Type, List<Tournament>> map;

    public TournamentGroups() {
        this.map = new HashMap<>();
    }

    public List<Tournament> get(Tournament.Type group) {
        return this.map.get(group);
    }

    public void put(Tournament.Type group, List<Tournament> list) {
        this.map.put(group, list);
    }

}
