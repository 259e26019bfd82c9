/*
 * Binds a football tournament player row. The base binding runs first, then each stat value goes
 * into a cell of the cell layout. Card icons appear beside the values only when the stat type is
 * FOULS.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.TournamentStatTypes;
import ru.pelrorex.modules.match.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.modules.match.ui.view.TournamentStatCellLayout;
import ru.pelrorex.modules.utils.ui.Views;

public class FootballTournamentPlayerViewHolder extends TournamentPlayerViewHolderBase {
    private static final int[] sFoulsIconIds = {R.drawable.ic_red_card, R.drawable.ic_yellow_card};
    /**
     * A zero id means no icon, for either column.
     */
    private static final int[] sZeroIconIds = {0, 0};

    private final Resources res;

    private TournamentStatCellLayout cellLayout;

    public FootballTournamentPlayerViewHolder(View itemView, TournamentPlayerViewHolderBase.Callback callback) {
        super(itemView, callback);
        res = itemView.getResources();

        cellLayout = Views.find(itemView, R.id.cell_layout);
    }

    public void bind(FootballTournamentStatItem item) {
        super.bind(item);
        bindValues(item.getValues(), item.getType());
    }

    private void bindValues(CharSequence[] values, TournamentStatTypes statType) {
        TextView[] cells = cellLayout.getCells();
        ImageView[] icons = cellLayout.getIcons();
        int[] iconIds = getIconIds(statType);

        // The length of values drives the loop, so the layout must have at least as many cells and
        // icons. Both icon id arrays hold two entries, so at most two values fit.
        for (int i = 0; i < values.length; i++) {
            TextView cell = cells[i];
            CharSequence value = values[i];
            // A missing value is shown as 0 and its cell is disabled, so the cell's style can mark
            // it as absent.
            cell.setText(value != null ? value : "0");
            cell.setEnabled(value != null);

            ImageView icon = icons[i];
            if (iconIds[i]!= 0) {
                icon.setImageDrawable(res.getDrawable(iconIds[i]));
            } else {
                // Cleared so a recycled row does not keep card icons from an earlier fouls stat.
                icon.setImageDrawable(null);
            }
        }
    }

    private static int[] getIconIds(TournamentStatTypes statType) {
        return statType == TournamentStatTypes.FOULS ? sFoulsIconIds : sZeroIconIds;
    }
}
