/*
 * Holds the matches shown together on one pager page. The constructor's capacity only sizes the
 * backing ArrayList and does not limit how many matches add accepts.
 */
package ru.pelrorex.modules.feed.extended.ui.items.index;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.match.ui.items.MatchItem;

public class MatchGroup {

    private List<MatchItem> matches;

    public MatchGroup(int capacity) {
        matches = new ArrayList<>(capacity);
    }

    public int size() {
        return matches.size();
    }

    public void add(MatchItem matchItem) {
        matches.add(matchItem);
    }

    public List<MatchItem> getMatches() {
        return matches;
    }
}
