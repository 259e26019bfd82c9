/*
 * Calendar match item that changes only its view type, to the team feed match layout.
 */
package ru.pelrorex.modules.match.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;

public class FeedMatchItem extends CalendarMatchItem {

	public static final int VIEW_TYPE = R.layout.item_team_feed_match;

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}
}
