/*
 * Displays the four medal counts of a TeamMedalsItem, with views found once in the constructor and
 * reused on every bind.
 */
package ru.pelrorex.modules.olympics.ui.holders;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.items.TeamMedalsItem;

/**
 * A country's medal count at the head of its team screen.
 */
public class TeamMedalsHolder extends BaseItemHolder<TeamMedalsItem> {

    private final TextView gold;
    private final TextView silver;
    private final TextView bronze;
    private final TextView total;

    public TeamMedalsHolder(View itemView) {
        super(itemView);
        gold = itemView.findViewById(R.id.gold);
        silver = itemView.findViewById(R.id.silver);
        bronze = itemView.findViewById(R.id.bronze);
        total = itemView.findViewById(R.id.total);
    }

    @Override
    public void bindData(TeamMedalsItem item) {
        // Each count passes through String.valueOf, because an int given to setText is taken as a
        // string resource id and would fail or show the wrong text. A zero count is shown as 0,
        // not hidden.
        gold.setText(String.valueOf(item.getGold()));
        silver.setText(String.valueOf(item.getSilver()));
        bronze.setText(String.valueOf(item.getBronze()));
        total.setText(String.valueOf(item.getTotal()));
    }
}
