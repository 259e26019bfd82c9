/*
 * Binds one team row of a tournament table: a team cell with group color indicator, place, logo,
 * home or guest marker and name, followed by stat cells. The base Row gets the IDS list and
 * exposes a columns array. columns[0] is treated as the team cell, and stats[i] is written into
 * columns[i + 1]. bind also stores the team's tag id, which onClick forwards to the Callback only
 * when it is zero or more.
 */
package ru.pelrorex.ui.holders.table;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.R.drawable;
import ru.pelrorex.R.id;
import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.items.table.TournamentTeamItem;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.IconView;

public class TournamentTeamRow extends Row implements View.OnClickListener {
    /**
     * Handed to Row in this order; bind reads the columns by index, so reordering these ids
     * changes which cell receives which value.
     */
    private static final int[] IDS = new int[] {
            id.number,
            id.stat1,
            id.stat2,
            id.stat3,
            id.stat4,
            id.stat5,
            id.stat_promote,
            id.stat_demote
    };

    private final Resources resources;

    private final Callback callback;

    private View indicatorView;
    private TextView placeText;
    private ImageView logoImage;
    private TextView nameText;
    private IconView selectionIcon;
    private final ImageLoader imageLoader;

    /**
     * Starts at -1, so a tap before the first bind is ignored by onClick.
     */
    private long teamTagId = -1;

    public TournamentTeamRow(View itemView, Callback callback, ImageLoader imageLoader) {
        super(itemView, IDS);

        resources = itemView.getResources();

        this.callback = callback;

        this.imageLoader = imageLoader;

        View teamCell = columns[0];
        indicatorView = Views.find(teamCell, id.indicator);
        placeText = Views.find(teamCell, id.place);
        logoImage = Views.find(teamCell, id.logo);
        selectionIcon = Views.find(teamCell, id.selection);
        nameText = Views.find(teamCell, id.name);

        itemView.setOnClickListener(this);
    }

    public void bind(TournamentTeamItem rowItem, long homeTeamId, long guestTeamId) {
        TournamentTable.Command command = rowItem.command;

        teamTagId = command.getTagId();

        // A null color or one outside 1 to 4 means no group highlight and clears the indicator
        // background.
        if (command.getColor() != null && toColorId(command.getColor()) != 0) {
            // The group number is mapped to a color resource and then resolved to a color value;
            // for example, a group of 2 paints tournamentGroup2.
            int color = resources.getColor(toColorId(command.getColor()));
            indicatorView.setBackgroundColor(color);
        } else {
            // Resource 0 removes the background, so a reused row does not keep a previous team's
            // group color.
            indicatorView.setBackgroundResource(0);
        }

        placeText.setText(rowItem.number);
        imageLoader.loadTeamLogo(command.getLogo(), logoImage);

        // The home check comes first, so a team matching both ids shows the home icon; a team
        // matching neither has its marker background cleared.
        if (command.getId() == homeTeamId) {
            selectionIcon.setBackgroundResource(drawable.ic_calendar_home_active);
        } else if (command.getId() == guestTeamId) {
            selectionIcon.setBackgroundResource(drawable.ic_calendar_guest_active);
        } else {
            ViewCompat.setBackground(selectionIcon, null);
        }

        nameText.setText(command.getName());

        View[]statColumns = this.columns;
        String[] stats = rowItem.stats;

        // stats must be no longer than columns minus one, or the i + 1 index runs past the array;
        // cells that come back null are skipped.
        for (int i = 0; i < stats.length; i++) {
            String value = stats[i];
            TextView statText = (TextView) statColumns[i + 1];

            if (statText != null) {
                // A null value is shown as "0", and the cell is enabled only for non-null values
                // other than "0", so "3" is enabled while "0" and null are both disabled.
                statText.setText((value != null ? value : "0"));
                statText.setEnabled(value != null && !value.equals("0"));
            }
        }
    }

    /**
     * Maps group numbers 1 to 4 to their color resources and anything else to 0, which bind treats
     * as no highlight.
     */
    @ColorRes
    private static int toColorId(int color) {
        int colorResId;

        switch (color) {
            case 1:
                colorResId = R.color.tournamentGroup1;
                break;
            case 2:
                colorResId = R.color.tournamentGroup2;
                break;
            case 3:
                colorResId = R.color.tournamentGroup3;
                break;
            case 4:
                colorResId = R.color.tournamentGroup4;
                break;
            default:
                colorResId = 0;
                break;
        }

        return colorResId;
    }

    @Override
    public void onClick(View view) {
        if (teamTagId >= 0) {
            callback.onTeamClick(teamTagId);
        }
    }

    public interface Callback {
        void onTeamClick(long teamTagId);
    }
}
