/*
 * Holder for the goalkeeper stats header row. bindData sets nothing from the item, so the row
 * keeps its inflated layout content.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkHeaderItem;

public class TeamStatsGkHeaderHolder extends BaseItemHolder<TeamStatsGkHeaderItem> {
    public TeamStatsGkHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(TeamStatsGkHeaderItem newItem) {

    }
}
