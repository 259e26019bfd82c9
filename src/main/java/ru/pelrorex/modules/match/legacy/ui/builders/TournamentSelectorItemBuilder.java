/*
 * Converts seasons and tournaments into Selector.Item arrays for a selector, in the same order as
 * the input. Each season item carries its season object, while tournament items carry only id and
 * name. An optional all-tournaments entry with id -1 can lead the tournament list.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import java.util.List;

import ru.pelrorex.modules.core.ui.view.assist.Selector;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.api.model.BaseTournament;

public class TournamentSelectorItemBuilder {

	public static Selector.Item[] build(BaseSeason[] seasons) {
		Selector.Item[] result = new Selector.Item[seasons.length];

		for (int i = 0; i < result.length; ++i) {
			BaseSeason season = seasons[i];
			// The season itself is kept as the item's payload, so a selection gives back the
			// source object.
			result[i] = new Selector.Item(season.getId(), season.getName(), season);
		}

		return result;
	}

	public static Selector.Item[] build(List<BaseSeason> seasons) {
		Selector.Item[] result = new Selector.Item[seasons.size()];

		for (int i = 0; i < result.length; ++i) {
			BaseSeason season = seasons.get(i);
			result[i] = new Selector.Item(season.getId(), season.getName(), season);
		}

		return result;
	}

	public static Selector.Item buildAllTournamentsItem(Resources resources) {
		// The id -1 marks the all-tournaments entry apart from real tournament ids.
		return new Selector.Item(-1L, resources.getString(R.string.all_tournaments));
	}

	public static Selector.Item build(BaseTournament tournament) {
		return new Selector.Item(tournament.getId(), tournament.getName());
	}

	public static Selector.Item[] build(BaseTournament[] tournaments, Selector.Item allTournaments) {
		final Selector.Item[] result;

		// When the array is reported empty or null, only the all-tournaments item is returned.
		if (CollectionUtils.emptyOrNull(tournaments)) {
			result = new Selector.Item[] { allTournaments };
		} else if (tournaments.length == 1) {
			result = build(tournaments);
		} else {
			// With more than one tournament the all-tournaments item sits at index 0 and the rest
			// shift by one, so three tournaments give four items.
			result = new Selector.Item[tournaments.length + 1];
			result[0] = allTournaments;

			for (int i = 0; i < tournaments.length; ++i) {
				result[i + 1] = build(tournaments[i]);
			}
		}

		return result;
	}

	public static Selector.Item[] build(BaseTournament[] tournaments) {
		Selector.Item[] result = new Selector.Item[tournaments.length];

		for (int i = 0; i < tournaments.length; ++i) {
			result[i] = build(tournaments[i]);
		}

		return result;
	}

}
