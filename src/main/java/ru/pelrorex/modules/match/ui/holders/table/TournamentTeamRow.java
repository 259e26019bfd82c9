/*
 * Binds one team's row in a tournament table. The row has eight column views: the first holds the
 * place indicator, place number, logo, home or guest icon and name, and the others show stats.
 * bind records the team's tag id and fills every view from a TournamentTeamItem. A click on the
 * row then reports that tag id through Callback. The indicator colour comes from the team's colour
 * code, and home or guest icons mark the two teams of the current match.
 */
package ru.pelrorex.modules.match.ui.holders.table;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.TournamentTable;
import ru.pelrorex.modules.match.ui.items.table.TournamentTeamItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.IconView;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentTeamRow extends Row implements View.OnClickListener {
    /**
     * The order matters: index 0 must be the team column with its child views, and indexes 1 to 7
     * must be TextViews, because bind writes stat i into column i + 1.
     */
    private static final int[] IDS = {
            R.id.table_col0,
            R.id.table_col1,
            R.id.table_col2,
            R.id.table_col3,
            R.id.table_col4,
            R.id.table_col5,
            R.id.table_col6,
            R.id.table_col7,
    };

    private final Resources resources;
    private final Callback callback;
    private final ImageLoader imageLoader;

    private View indicatorView;
    private TextView placeText;
    private ImageView logoImage;
    private IconView selectionIcon;
    private TextView nameText;

    /**
     * -1 means no team is bound yet; onClick ignores any negative value, so clicks before the
     * first bind do nothing.
     */
    private long teamTagId = -1;

    public TournamentTeamRow(View itemView, Callback callback, ImageLoader imageLoader) {
        super(itemView, IDS);

        this.resources = itemView.getResources();
        this.callback = callback;
        this.imageLoader = imageLoader;

        View column = columns[0];
        indicatorView = Views.find(column, R.id.view_indicator);
        placeText = (TextView) Views.find(column, R.id.text_place);
        logoImage = (ImageView) Views.find(column, R.id.image_logo);
        selectionIcon = (IconView) Views.find(column, R.id.icon_selection);
        nameText = (TextView) Views.find(column, R.id.text_name);

        // The whole row is clickable, not only the name or logo.
        itemView.setOnClickListener(this);
    }

    /**
     * Called on each reuse of the row: every view is set on every path, so nothing from a previous
     * team is left over. If a command id equals both firstCommandId and secondCommandId, the home
     * icon wins.
     */
    public void bind(TournamentTeamItem rowItem, long firstCommandId, long secondCommandId) {
        TournamentTable.Command command = rowItem.command;
        // Updated first so a click after rebinding reports the current team.
        teamTagId = command.getTagId();

        // Null and any value outside 1 to 4 clear the indicator; the rest go through toColorId.
        if (command.getColor() == null || toColorId(command.getColor()) == 0) {
            indicatorView.setBackgroundResource(0);
        } else {
            // Only values 1 to 4 reach here, so toColorId yields a valid color id.
            int color = resources.getColor(toColorId(command.getColor()));
            indicatorView.setBackgroundColor(color);
        }

        placeText.setText(rowItem.number);

        imageLoader.loadTeamLogo(command.getLogo(), logoImage);

        if (command.getId() == firstCommandId) {
            selectionIcon.setBackgroundResource(R.drawable.ic_team_home);
        } else if (command.getId() == secondCommandId) {
            selectionIcon.setBackgroundResource(R.drawable.ic_team_guest);
        } else {
            // Any other team gets no icon at all, which clears an icon left from an earlier bind.
            ViewCompat.setBackground(selectionIcon, null);
        }

        nameText.setText(command.getName());

        View[] columns = this.columns;
        String[] stats = rowItem.stats;

        // Stats are written into columns 1 onward, so the stats array may hold at most seven
        // entries; an eighth would index past the columns array and throw.
        for (int i = 0; i < stats.length; i++) {
            String stat = stats[i];
            TextView statText = (TextView) columns[i + 1];
            // A missing stat shows as "0" and is disabled; "0" is also disabled, while "15" is
            // shown enabled.
            statText.setText(stat != null ? stat : "0");
            statText.setEnabled(stat != null && !stat.equals("0"));
        }
    }

    @Override
    public void onClick(View v) {
        // Only non-negative tag ids are reported to the callback.
        if (teamTagId >= 0) {
            callback.onTeamClick(teamTagId);
        }
    }

    /**
     * Maps colour codes 1 to 4 to position colour resources, and anything else to 0, which bind
     * treats as no indicator.
     */
    private static int toColorId(int color) {
        switch (color) {
            case 1:
                return R.color.command_position1;
            case 2:
                return R.color.command_position2;
            case 3:
                return R.color.command_position3;
            case 4:
                return R.color.command_position4;
            default:
                return 0;
        }
    }

    /**
     * Implemented by the screen to handle a tap on a team row; it receives the tag id stored by
     * the last bind.
     */
    public interface Callback {

        void onTeamClick(long teamTagId);
    }
}
