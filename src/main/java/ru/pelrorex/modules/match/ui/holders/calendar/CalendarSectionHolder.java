/*
 * Shows a calendar section header by writing the item's name into the holder's root TextView,
 * which getView() returns.
 */
package ru.pelrorex.modules.match.ui.holders.calendar;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.SimpleItemHolder;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;

public class CalendarSectionHolder extends SimpleItemHolder<TextView, CalendarSectionItem> {

    public CalendarSectionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(CalendarSectionItem item) {
        getView().setText(item.name);
    }

}
