/*
 * Static helpers that turn seasons, tournaments or plain strings into Selector.Item arrays,
 * keeping the input order.
 */
package ru.pelrorex.ui.selector;

import android.content.res.Resources;

import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.api.model.BaseTournament;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class ItemBuilder {
	public static Selector.Item[] build(BaseSeason[] seasons) {
		Selector.Item[] result = new Selector.Item[seasons.length];
		for (int i = 0; i < result.length; i++) {
			BaseSeason season = seasons[i];
			// Each season keeps its id and name, and the season itself is stored as the item's
			// data.
			result[i] = new Selector.Item(season.getId(), season.getName(), season);
		}
		return result;
	}

	public static Selector.Item buildAllTournamentsItem(Resources res) {
		// This entry uses id -1, which differs from any tournament entry that has a non-negative
		// id.
		return new Selector.Item(-1, res.getString(2131165302));
	}

	public static Selector.Item build(BaseTournament tournament) {
		return new Selector.Item(tournament.getId(), tournament.getName());
	}

	public static Selector.Item[] build(BaseTournament[] tournaments, Selector.Item first) {
		final Selector.Item[] selectorItems;
		// An input that CollectionUtils.isEmpty treats as empty yields an array holding only the
		// first item.
		if (CollectionUtils.isEmpty(tournaments)) {
			selectorItems = new Selector.Item[] {first};
		} else {
			// With exactly one tournament the first item is left out, so the result holds only
			// that tournament. With two or more, first is put in front, e.g. three tournaments
			// give four items with first at index 0.
			if (tournaments.length == 1)
				selectorItems = build(tournaments);
			else {
				selectorItems = new Selector.Item[tournaments.length + 1];
				selectorItems[0] = first;
				for (int i = 0; i < tournaments.length; i++) {
					selectorItems[i + 1] = build(tournaments[i]);
				}
			}
		}
		return selectorItems;
	}

	public static Selector.Item[] build(BaseTournament[] tournaments) {
		Selector.Item[] selectorItems = new Selector.Item[tournaments.length];
		for (int i = 0; i < tournaments.length; i++) {
			selectorItems[i] = build(tournaments[i]);
		}
		return selectorItems;
	}

	public static Selector.Item[] build(String[] values) {
		final Selector.Item[] items = new Selector.Item[values.length];
		for (int i = 0; i < values.length; i++) {
			// Ids are array positions, so they run 0, 1, 2 and so on, and a selected id maps
			// straight back to its index in values.
			items[i] = new Selector.Item(i, values[i]);
		}
		return items;
	}
}
