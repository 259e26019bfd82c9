/*
 * A calendar section header item that shows one name, fixed at construction, in a fixed layout.
 */
package ru.pelrorex.modules.match.ui.items;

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
