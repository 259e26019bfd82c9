/*
 * A line-up section header that passes its view type and false to the SectionItem constructor.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.ui.items.SectionItem;

public class MatchLineUpSectionItem extends SectionItem {
    public MatchLineUpSectionItem(int viewType) {
        super(viewType, false);
    }
}
