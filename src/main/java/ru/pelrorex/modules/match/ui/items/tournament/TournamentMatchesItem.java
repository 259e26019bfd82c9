/*
 * Holds a list of feed match items plus a selected index as one list row of the tournament-matches
 * layout type. Equality covers the parent fields, the list and the index, so changing either makes
 * a list diff treat the row as changed.
 */
package ru.pelrorex.modules.match.ui.items.tournament;

import java.util.List;
import java.util.Objects;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem;

public class TournamentMatchesItem extends Item {
    /**
     * A layout resource id serves as the view type returned by getViewType.
     */
    public static final int VIEW_TYPE = R.layout.item_tournament_matches;
    private List<FeedMatchItem> matches;
    private int selectedMatch;

    public List<FeedMatchItem> getMatches() {
        return matches;
    }

    public void setMatches(List<FeedMatchItem> matches) {
        this.matches = matches;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TournamentMatchesItem that = (TournamentMatchesItem) o;
        return selectedMatch == that.selectedMatch &&
            Objects.equals(matches, that.matches);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), matches, selectedMatch);
    }

    /**
     * Has no getter; the index only affects equals and hashCode here.
     */
    public void setSelectedMatch(int selectedMatch) {
        this.selectedMatch = selectedMatch;
    }
}
