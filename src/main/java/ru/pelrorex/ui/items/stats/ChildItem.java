/*
 * Presents one tournament as a list item with a fixed view type, taking its name and id straight
 * from the tournament, and asks for no decoration before or after itself.
 */
package ru.pelrorex.ui.items.stats;

import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.ui.items.Item;

public class ChildItem extends Item {
	private final Tournament tournament;

	public ChildItem(Tournament tournament) {
		this.tournament = tournament;
	}

	@Override
	public int getViewType() {
		return 2130903287;
	}

	public String getName() {
		return tournament.getName();
	}

	@Override
	public long getId() {
		return tournament.getId();
	}

	@Override
	public boolean shouldDrawDecorationAfter() {
		return false;
	}

	@Override
	public boolean shouldDrawDecorationBefore() {
		return false;
	}
}
