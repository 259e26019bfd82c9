/*
 * Converts seasons, tournaments and month names into selector items, with an optional leading
 * item, such as the "all tournaments" entry, that is shown only when there is more than one
 * tournament to pick from.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;

import java.util.List;

import ru.pelrorex.modules.core.ui.Selector.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.api.model.BaseTournament;
import ru.pelrorex.modules.utils.CollectionUtils;

public class TournamentSelectorItemBuilder {

    public static Item[] build(BaseSeason[] seasons) {
        Item[] result = new Item[seasons.length];

        for (int i = 0; i < result.length; i++) {
            BaseSeason season = seasons[i];
            // Each season item keeps the season object itself next to its id and name.
            result[i] = new Item(season.getId(), season.getName(), season);
        }

        return result;
    }

    public static Item buildAllTournamentsItem(Resources res) {
        return new Item(-1L, res.getString(R.string.all_tournaments));
    }

    public static Item build(BaseTournament tournament) {
        return new Item(tournament.getId(), tournament.getName());
    }

    /**
     * Three cases: no tournaments gives just first; exactly one gives that tournament alone, with
     * first left out; more gives first followed by all of them, so 3 tournaments yield 4 items.
     */
    public static Item[] build(BaseTournament[] tournaments, Item first) {
        Item[] result;

        if (CollectionUtils.isEmpty(tournaments)) {
            result = new Item[] { first };
        } else if (tournaments.length == 1) {
            result = build(tournaments);
        } else {
            result = new Item[tournaments.length + 1];
            result[0] = first;

            for (int i = 0; i < tournaments.length; i++) {
                result[i + 1] = build(tournaments[i]);
            }
        }

        return result;
    }

    public static Item[] build(BaseTournament[] tournaments) {
        Item[] result = new Item[tournaments.length];

        for (int i = 0; i < tournaments.length; i++) {
            result[i] = build(tournaments[i]);
        }

        return result;
    }

    public static Item[] buildTournamentMonths(List<Integer> disabledPositions, String monthValues[]) {
        Item[] result = new Item[monthValues.length];
        for (int i = 0; i < monthValues.length; i++) {
            // Item ids are the month positions 0, 1, 2 and so on.
            result[i] = new Item(i, monthValues[i]);
        }
        if (CollectionUtils.notEmpty(disabledPositions))
            for (Integer pos : disabledPositions) {
                result[pos].setEnabled(false);
            }
        return result;
    }
}
