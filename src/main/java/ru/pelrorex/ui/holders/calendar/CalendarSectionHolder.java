/*
 * Shows a calendar section header by writing the item's name into the TextView that
 * SimpleItemHolder is typed with and returns from getView().
 */
package ru.pelrorex.ui.holders.calendar;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.holders.SimpleItemHolder;
import ru.pelrorex.ui.items.calendar.CalendarSectionItem;

public class CalendarSectionHolder extends SimpleItemHolder<TextView, CalendarSectionItem> {

    public CalendarSectionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(CalendarSectionItem item) {
        getView().setText(item.name);
    }
}
