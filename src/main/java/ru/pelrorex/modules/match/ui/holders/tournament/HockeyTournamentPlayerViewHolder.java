/*
 * A hockey player row for tournament stats. It builds on TournamentPlayerViewHolderBase, finds its
 * stat columns once and styles them at construction. Each bind lets the base class fill the common
 * player views, then writes the player's stat values into those columns.
 */
package ru.pelrorex.modules.match.ui.holders.tournament;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.match.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.ui.holders.TournamentPlayerViewHolderBase;
import ru.pelrorex.modules.match.ui.items.tournament.HockeyTournamentStatPlayerItem;

public class HockeyTournamentPlayerViewHolder extends TournamentPlayerViewHolderBase {

    private TextView[] columns;

    public HockeyTournamentPlayerViewHolder(View itemView, Callback callback, RowViewHolder.TextStyle textStyle) {
        super(itemView, callback);

        // Columns are looked up and styled once here, so bind only sets values on views that are
        // already found.
        columns = findColumns(itemView);
        applyStyle(columns, textStyle);
    }

    public void bind(HockeyTournamentStatPlayerItem player) {
        // The base bind runs first, then the hockey stat values are written into the cached
        // columns in order.
        super.bind(player);
        bindWithZeroDisabled(columns, player.getValues());
    }
}
