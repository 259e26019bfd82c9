/*
 * A growable list of legacy-package match rows. The capacity constructor only presizes the
 * ArrayList, and getMatches returns that live list, so edits made through it change size.
 */
package ru.pelrorex.ui.items.index;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;

public class MatchGroup {

    private List<MatchItem> matches;

    public MatchGroup() {
        matches = new ArrayList<MatchItem>();
    }

    public MatchGroup(int capacity) {
        matches = new ArrayList<MatchItem>(capacity);
    }

    public int size() {
        return matches.size();
    }

    public void add(MatchItem item) {
        matches.add(item);
    }

    public List<MatchItem> getMatches() {
        return matches;
    }
}
