/*
 * Reuses the legacy calendar match item as is and changes only its view type, which points at the
 * team feed match layout.
 */
package ru.pelrorex.modules.match.legacy.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;

public class FeedMatchItem extends LegacyCalendarMatchItem {

    public final static int VIEW_TYPE = R.layout.item_team_feed_match;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
