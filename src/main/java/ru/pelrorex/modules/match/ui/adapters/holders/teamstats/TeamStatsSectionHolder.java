/*
 * Binds a section header row: the single text view is found once in the constructor and set to the
 * item's label on every bind.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSectionItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamStatsSectionHolder extends BaseItemHolder<TeamStatsSectionItem> {

    private TextView sectionName;

    public TeamStatsSectionHolder(View itemView) {
        super(itemView);

        sectionName = Views.find(itemView, R.id.section_name);
    }

    @Override
    public void bindData(TeamStatsSectionItem data) {
        sectionName.setText(data.getLabel());
    }

}
