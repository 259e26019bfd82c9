/*
 * A list item with no data of its own: the caller passes VIEW_TYPE or VIEW_TYPE_KHL_NHL, and
 * getViewType returns it so the adapter inflates that layout.
 */
package ru.pelrorex.modules.match.ui.items.teamtable;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

/**
 * The legend under a standings table; KHL/NHL tables have their own.
 */
public class TableTournamentFooterItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_table_footer;
    public static final int VIEW_TYPE_KHL_NHL = R.layout.item_table_footer_khl_nhl;

    private final int viewType;

    public TableTournamentFooterItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
