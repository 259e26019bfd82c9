/*
 * Statistics list row that wraps a Tournament. Its name and id are read from the wrapped object on
 * each call, and it asks for no decoration before or after itself.
 */
package ru.pelrorex.modules.match.legacy.ui.items.statistics;

import java.util.Objects;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.Tournament;

public class ChildItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_stats_child;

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

    public long getTournamentId() {
        return tournament.getId();
    }

    @Override
    public boolean shouldDrawDecorationBefore() {
        return false;
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }

    /**
     * Equality and hashCode rest only on the tournament id, so rows for the same tournament
     * compare equal even if their names differ; both tournaments must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChildItem item = (ChildItem) o;
        return getTournamentId() == item.getTournamentId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTournamentId());
    }
}
