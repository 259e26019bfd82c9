/*
 * Row for one tournament in a statistics list. Its name and id are read from the wrapped
 * Tournament on every call, and the row asks for no decoration before or after itself.
 */
package ru.pelrorex.modules.match.ui.items.statistics;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.Tournament;

public class ChildItem extends Item {
    public final static int VIEW_TYPE = R.layout.item_stats_child;
    /**
     * Must be non-null, since getName and getId dereference it each time they are called.
     */
    private final Tournament tournament;

    public ChildItem(Tournament tournament) {
        this.tournament = tournament;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getName() {
        return tournament.getName();
    }

    @Override
    public long getId() {
        return tournament.getId();
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }

    @Override
    public boolean shouldDrawDecorationBefore() {
        return false;
    }
}
