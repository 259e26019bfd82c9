/*
 * A match row for the calendar list that also carries the name of its section, which is null until
 * setSectionName is called.
 */
package ru.pelrorex.ui.items.calendar;

import ru.pelrorex.ui.items.match.BaseMatchItem;

public class CalendarMatchItem extends BaseMatchItem {

    private String sectionName;

    // Layout resource id
    @Override public int getViewType() {
        return 2130903237;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
