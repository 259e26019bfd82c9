/*
 * Holder for the basketball stats header row. bindData sets nothing from the item, so the row
 * shows exactly what its inflated layout contains.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballHeaderItem;

public class TeamStatsBasketballHeaderHolder extends BaseItemHolder<TeamStatsBasketballHeaderItem> {
    public TeamStatsBasketballHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(TeamStatsBasketballHeaderItem newItem) {

    }
}
