/*
 * A calendar match entry with a fixed layout that can also carry the name of the section it
 * belongs to. The section name stays null until setSectionName is called.
 */
package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.match.R;

public class CalendarMatchItem extends BaseMatchItem {
    public static final int VIEW_TYPE = R.layout.item_calendar_match;

    private String sectionName;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
