/*
 * A tournament header row that can also hold the match rows under it, together with an expanded
 * flag and a live text that callers set after construction. Its id is the tournament's id. The
 * rows are stored as MatchItem[] but handed back as Item[], and size reports 0 until setItems is
 * given a non-null array.
 */
package ru.pelrorex.ui.items.center;

import ru.pelrorex.api.model.Tournament;
import ru.pelrorex.ui.items.Item;

public class TournamentItem extends Item {

    private final Tournament tournament;
    private CharSequence liveText;
    private boolean expanded;
    private MatchItem[] items;

    public TournamentItem(Tournament tournament) {
        this.expanded = false;
        this.tournament = tournament;
    }

    @Override public long getId() {
        return tournament.getId();
    }

    // Layout resource id
    @Override public int getViewType() {
        return 2130903247;
    }

    public Tournament getTournament() {
        return tournament;
    }

    /**
     * Clickable only when the playoff type is exactly 0; any other value makes this header not
     * clickable.
     */
    public boolean isClickable() {
        return tournament.getPlayoffType() == 0;
    }

    public CharSequence getLiveText() {
        return this.liveText;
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

    public void setItems(MatchItem[] items) {
        this.items = items;
    }

    public Item[] getItems() {
        return this.items;
    }

    public int size() {
        return this.items != null ? items.length : 0;
    }

    @Override public boolean shouldDrawDecorationAfter() {
        return false;
    }
}
