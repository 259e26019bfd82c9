/*
 * Calendar list item for a match that also takes the calendar-event role, adding a mutable section
 * name and always reporting the legacy_item_calendar_match layout as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent;
import ru.pelrorex.modules.match.R;

@Deprecated
public class LegacyCalendarMatchItem extends BaseMatchItem implements MutableCalendarEvent {

    public static final int VIEW_TYPE = R.layout.legacy_item_calendar_match;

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
