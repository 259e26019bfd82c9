/*
 * A calendar list header that holds only its section name, fixed at construction, and its layout
 * id.
 */
package ru.pelrorex.ui.items.calendar;

import ru.pelrorex.ui.items.Item;

public class CalendarSectionItem extends Item {

    public final String name;

    public CalendarSectionItem(String name) {
        this.name = name;
    }

    // Layout resource id
    @Override public int getViewType() {
        return 2130903238;
    }
}
