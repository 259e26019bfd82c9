/*
 * Calendar list item for a match that uses the calendar match layout as its view type. The name of
 * its section stays null until setSectionName is called.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.match.R;

public class CalendarMatchItem extends BaseMatchItem {
    public static final int VIEW_TYPE = R.layout.item_calendar_match;

    private String sectionName;

    public String getSectionName() {
        return sectionName;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
