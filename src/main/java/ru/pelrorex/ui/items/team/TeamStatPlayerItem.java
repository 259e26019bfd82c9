/*
 * A player item whose view type is given by the caller at construction, plus an odd flag that is
 * false by default and that callers set for each row.
 */
package ru.pelrorex.ui.items.team;

import ru.pelrorex.modules.match.legacy.ui.items.PlayerItemBase;

public class TeamStatPlayerItem extends PlayerItemBase {
	private final int viewType;
	private boolean odd;

	public TeamStatPlayerItem(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	public boolean isOdd() {
		return odd;
	}

	public void setOdd(boolean odd) {
		this.odd = odd;
	}
}
