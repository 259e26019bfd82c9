/*
 * Shows the sport name of a ScheduleSportItem in its title view.
 */
package ru.pelrorex.modules.olympics.ui.holders;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.ui.items.ScheduleSportItem;

/**
 * The head of a sport's events in a schedule list.
 */
public class ScheduleSportHolder extends BaseItemHolder<ScheduleSportItem> {

    private final TextView title;

    public ScheduleSportHolder(View itemView) {
        super(itemView);
        // The title view is looked up once here and reused for every item the holder is rebound
        // to.
        title = itemView.findViewById(R.id.title);
    }

    @Override
    public void bindData(ScheduleSportItem item) {
        title.setText(item.getName());
    }
}
