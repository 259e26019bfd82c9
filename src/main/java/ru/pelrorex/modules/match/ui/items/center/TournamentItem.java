/*
 * Wraps a tournament group in the games list. It holds the tournament, an optional live text, an
 * expanded flag and the match items under the group. The item id comes from the tournament, and
 * isClickable depends on the tournament's playoff type. size reports the number of children and
 * copes with children not having been set.
 */
package ru.pelrorex.modules.match.ui.items.center;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.TournamentData;
import ru.pelrorex.modules.match.ui.items.MatchItem;

public class TournamentItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_games_tournament;

    private final TournamentData tournament;

    private CharSequence liveText;
    /**
     * Groups start collapsed until setExpanded(true) is called.
     */
    private boolean expanded = false;
    private MatchItem[] items;

    public TournamentItem(TournamentData tournament) {
        this.tournament = tournament;
    }

    @Override
    public long getId() {
        return tournament.getId();
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public TournamentData getTournament() {
        return tournament;
    }

    public boolean isClickable() {
        // True only when getPlayoffType returns 0; any other value makes the group not clickable.
        return tournament.getPlayoffType() == 0;
    }

    public CharSequence getLiveText() {
        return liveText;
    }

    public void setLiveText(CharSequence liveText) {
        this.liveText = liveText;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Stores the given array itself, so later writes by the caller show up here.
     */
    public void setItems(MatchItem[] items) {
        this.items = items;
    }

    /**
     * Returns the stored MatchItem array typed as Item[]; storing any element that is not a
     * MatchItem through this reference throws ArrayStoreException.
     */
    public Item[] getItems() {
        return items;
    }

    public int size() {
        // Null children count as 0; for example, an array of three matches gives 3.
        return items != null ? items.length : 0;
    }
}
