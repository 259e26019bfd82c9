/*
 * Binds the footer row of the team statistics list. It finds the footer_text view once in the
 * constructor and sets it to the item's footer text on every bind.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFooterItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsFooterHolder extends BaseItemHolder<TeamStatsFooterItem> {

    private TextView footer;

    public TeamStatsFooterHolder(View itemView) {
        super(itemView);
        footer = Views.find(itemView, R.id.footer_text);
    }

    @Override
    public void bindData(TeamStatsFooterItem newItem) {
        footer.setText(newItem.getFooterText());
    }
}
