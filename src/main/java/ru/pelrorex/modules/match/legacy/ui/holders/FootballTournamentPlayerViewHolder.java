/*
 * Binds a football tournament leaderboard row. After the shared player binding in the base class,
 * it fills the cells of a TournamentStatCellLayout with the item's values. Fouls rows get card
 * icons in their first two cells, and every other stat type gets no icons.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.TournamentStatTypes;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.modules.match.legacy.ui.view.TournamentStatCellLayout;

public class FootballTournamentPlayerViewHolder extends TournamentPlayerViewHolderBase {

    private final Resources res;
    private TournamentStatCellLayout cellLayout;

    public FootballTournamentPlayerViewHolder(View itemView, Callback callback) {
        super(itemView, callback);
        res = itemView.getResources();
        cellLayout = itemView.findViewById(R.id.cell_layout);
    }

    public void bind(FootballTournamentStatItem item) {
        super.bind(item);
        bindValues(item.getValues(), item.getType());
    }

    private void bindValues(CharSequence[] values, TournamentStatTypes type) {
        TextView[] cells = cellLayout.getCells();
        ImageView[] icons = cellLayout.getIcons();
        int[] iconIds = getIconIds(type);

        // Cells, icons and icon ids are indexed by the values' positions, so every array must have
        // at least values.length entries. Both icon-id tables hold two entries.
        for (int i = 0; i < values.length; i++) {
            TextView cell = cells[i];
            CharSequence val = values[i];
            // A missing value shows as "0" and disables the cell, so a real zero and an absent
            // value can be styled differently.
            cell.setText(val != null ? val : "0");
            cell.setEnabled(val != null);

            ImageView icon = icons[i];
            int id = iconIds[i];
            // An id of 0 means no icon, and the previous drawable is cleared so a recycled row
            // shows no leftover card.
            if (id != 0) {
                icon.setImageDrawable(ResourcesCompat.getDrawable(res, id, null));
            } else {
                icon.setImageDrawable(null);
            }
        }
    }

    private static int[] getIconIds(TournamentStatTypes type) {
        return type == TournamentStatTypes.FOULS ? sFoulsIconIds : sZeroIconIds;
    }

    /**
     * Index 0 is the red card and index 1 the yellow card, matching the first two value columns of
     * a fouls row.
     */
    private static final int[] sFoulsIconIds = {
        R.drawable.ic_red_card,
        R.drawable.ic_yellow_card
    };

    private static final int[] sZeroIconIds = {
        0, 0
    };
}
