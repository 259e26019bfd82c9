/*
 * Binds a team summary row. The constructor finds the matches view and two label–value pairs, and
 * bindData copies each of the item's five getters straight into its view with no formatting or
 * colouring.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSummaryItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsSummaryHolder extends BaseItemHolder<TeamStatsSummaryItem> {

    private TextView matches;
    /**
     * Each statN label view pairs with the statN value view below it, and bindData fills both
     * views of a pair from the matching getters.
     */
    private TextView stat1Label;
    private TextView stat1;
    private TextView stat2Label;
    private TextView stat2;

    public TeamStatsSummaryHolder(View itemView) {
        super(itemView);

        matches = Views.find(itemView, R.id.matches_played);
        stat1Label = Views.find(itemView, R.id.stat1_label);
        stat1 = Views.find(itemView, R.id.stat1);
        stat2Label = Views.find(itemView, R.id.stat2_label);
        stat2 = Views.find(itemView, R.id.stat2);
    }

    @Override
    public void bindData(TeamStatsSummaryItem data) {
        matches.setText(data.getMatches());
        stat1Label.setText(data.getStat1Label());
        stat1.setText(data.getStat1());
        stat2Label.setText(data.getStat2Label());
        stat2.setText(data.getStat2());
    }

}
