/*
 * Binds a football tournament player row. The base class fills the shared fields, then each stat
 * value goes into its own cell. Missing values show as a disabled "0", and the fouls table adds
 * icons beside the first two cells.
 */
package ru.pelrorex.ui.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.domain.model.TournamentStatTypes;
import ru.pelrorex.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.tournament.TournamentStatCellLayout;

public class FootballTournamentPlayerViewHolder extends TournamentPlayerViewHolderBase {
    /**
     * Zero entries mean no icon in that cell.
     */
    private static final int[] sZeroIconIds = {0, 0};
    /**
     * Icons for the first two cells, used only for the FOULS stat type.
     */
    private static final int[] sFoulsIconIds = {2130837996, 2130838083};

    private final Resources res;

    private TournamentStatCellLayout cellLayout;

    public FootballTournamentPlayerViewHolder(View itemView, Callback callback) {
        super(itemView, callback);

        res = itemView.getResources();

        cellLayout = (TournamentStatCellLayout) Views.find(itemView, 2131427801);
    }

    public void bind(FootballTournamentStatItem player) {
        super.bind(player);

        bindValues(player.getValues(), player.getType());
    }

    private void bindValues(CharSequence[] values, TournamentStatTypes type) {
        TextView[] cells = cellLayout.getCells();
        ImageView[] icons = cellLayout.getIcons();
        int[] iconResIds = getIconIds(type);

        // The cells, icons and icon table are all indexed by i, so values must not hold more
        // entries than any of them, including the two-entry icon tables.
        for (int i = 0; i < values.length; i++) {
            TextView cell = cells[i];
            CharSequence value = values[i];
            // A null value reads as "0" and disables the cell, letting its style mark the missing
            // value.
            cell.setText(value != null ? value : "0");
            cell.setEnabled(value != null);
            ImageView icon = icons[i];

            // Clearing the image when the id is 0 stops a recycled cell from keeping an earlier
            // icon.
            if (iconResIds[i] != 0)
                icon.setImageDrawable(res.getDrawable(iconResIds[i]));
            else
                icon.setImageDrawable(null);
        }
    }

    private static int[] getIconIds(TournamentStatTypes type) {
        return type == TournamentStatTypes.FOULS ? sFoulsIconIds : sZeroIconIds;
    }
}
