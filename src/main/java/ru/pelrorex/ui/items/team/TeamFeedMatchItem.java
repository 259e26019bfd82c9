/*
 * A calendar match item that differs only by returning its own fixed view type.
 */
package ru.pelrorex.ui.items.team;

import ru.pelrorex.ui.items.calendar.CalendarMatchItem;

public class TeamFeedMatchItem extends CalendarMatchItem {
    @Override
    public int getViewType() {
        return 2130903289;
    }
}
