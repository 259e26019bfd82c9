package ru.pelrorex.modules.match.ui.adapters.holders.teamtable;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.ui.items.teamtable.TableTournamentFooterItem;

/**
 * The legend under a standings table; its layout holds all of it.
 */
public class TableTournamentFooterHolder extends BaseItemHolder<TableTournamentFooterItem> {

    public TableTournamentFooterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(TableTournamentFooterItem item) {
    }
}
