/*
 * Header item for a calendar section that holds a name fixed at construction and uses the calendar
 * section layout id as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class CalendarSectionItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_calendar_section;

    public final String name;

    public CalendarSectionItem(String name) {
        this.name = name;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
