/*
 * Legend row holding column texts. The varargs-only constructor uses the tournament stats legend
 * layout, and no decoration is drawn after the row.
 */
package ru.pelrorex.ui.items;

import ru.pelrorex.R;

public class LegendItem extends Item {

	public final CharSequence[] values;
	private final int viewType;

	public LegendItem(int viewType, CharSequence... values) {
		this.viewType = viewType;
		this.values = values;
	}

	public LegendItem(CharSequence... values) {
		this(R.layout.tournament_stats_legend, values);
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public boolean shouldDrawDecorationAfter() {
		return false;
	}
}
