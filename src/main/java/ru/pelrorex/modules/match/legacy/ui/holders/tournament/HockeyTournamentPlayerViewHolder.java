/*
 * Binds a hockey player row in tournament statistics. The base holder binds the shared player
 * part, and the item's values then fill the text columns found in the view through
 * RowViewHolder.bindWithZeroDisabled. The columns get their text style once in the constructor, so
 * each bind only changes their content.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.tournament;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.TournamentPlayerViewHolderBase;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.HockeyTournamentStatPlayerItem;

public class HockeyTournamentPlayerViewHolder extends TournamentPlayerViewHolderBase {

    private TextView[] columns;

    public HockeyTournamentPlayerViewHolder(View view, Callback callback, RowViewHolder.TextStyle style) {
        super(view, callback);
        // Columns are found once and kept, so every bind reuses the same TextView array in the
        // same order as the item's values.
        columns = RowViewHolder.findColumns(view);
        RowViewHolder.applyStyle(columns, style);
    }

    public void bind(HockeyTournamentStatPlayerItem item) {
        super.bind(item);
        RowViewHolder.bindWithZeroDisabled(columns, item.getValues());
    }
}
