/*
 * Binds one row of a tournament standings table, whose cells the Row base finds from IDS into
 * columns. The first cell holds the team part: a color indicator, the place, the logo, a home or
 * guest marker and the name. Later cells each show one stat. bind also records the team's tag id,
 * and a tap on the row reports it through Callback only while that id is non-negative.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.table;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable;
import ru.pelrorex.modules.match.legacy.ui.items.table.TournamentTeamItem;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentTeamRow extends Row implements View.OnClickListener {

    /**
     * Eight cell ids: column 0 for the team, leaving room for up to seven stat cells.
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
     * Starts at -1 so taps before the first bind, or on a team with a negative tag id, are ignored
     * by onClick.
     */
    private long teamTagId = -1;

    public TournamentTeamRow(View itemView, Callback callback, ImageLoader imageLoader) {
        super(itemView, IDS);
        this.resources = itemView.getResources();
        this.callback = callback;
        this.imageLoader = imageLoader;

        View firstCell = columns[0];
        indicatorView = Views.find(firstCell, R.id.view_indicator);
        placeText = (TextView) Views.find(firstCell, R.id.text_place);
        logoImage = (ImageView) Views.find(firstCell, R.id.image_logo);
        selectionIcon = (IconView) Views.find(firstCell, R.id.icon_selection);
        nameText = (TextView) Views.find(firstCell, R.id.text_name);

        itemView.setOnClickListener(this);
    }

    public void bind(TournamentTeamItem item, long homeId, long guestId) {
        TournamentTable.Command command = item.command;
        teamTagId = command.getTagId();

        // A direct color int wins over a color code, and zero counts as unset. With neither
        // usable, the indicator background is cleared, so a recycled row never keeps the previous
        // team's color.
        if (command.getColorInt() != 0) {
            indicatorView.setBackgroundColor(command.getColorInt());
        } else if (command.getColorCode() != null && toColorId(command.getColorCode()) != 0) {
            // Codes outside 1 to 4 map to resource id 0 and fall through to the clearing branch.
            int color = ResourcesCompat.getColor(resources, toColorId(command.getColorCode()), null);
            indicatorView.setBackgroundColor(color);
        } else {
            indicatorView.setBackgroundResource(0);
        }

        placeText.setText(item.number);
        ImageLoaderKt.loadTeamLogo(imageLoader, command.getLogo(), logoImage);

        // Home is checked before guest, so if both ids match the team the home icon wins. Any
        // other team has its marker background cleared.
        if (command.getId() == homeId) {
            selectionIcon.setBackgroundResource(R.drawable.ic_team_home);
        } else if (command.getId() == guestId) {
            selectionIcon.setBackgroundResource(R.drawable.ic_team_guest);
        } else {
            ViewCompat.setBackground(selectionIcon, null);
        }
        nameText.setText(command.getName());

        // Column 0 holds the team cell, stats start from column 1
        int colNum = 1;
        for (String stat : item.stats) {
            TextView cell = (TextView) columns[colNum++];
            if (cell != null) {
                // Each cell follows these rules: null shows "0" disabled, "-1" hides the cell, "0"
                // shows disabled, and any other text shows enabled. For example, stats ["12",
                // null, "-1"] give cell 1 "12" enabled, cell 2 "0" disabled and cell 3 hidden.
                cell.setVisibility(stat != null && stat.equals("-1") ? View.GONE : View.VISIBLE);
                cell.setText(stat != null ? stat : "0");
                cell.setEnabled(stat != null && !stat.equals("0"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (teamTagId >= 0) {
            callback.onTeamClick(teamTagId);
        }
    }

    /**
     * Returns 0 for an unknown code, which callers treat as no color.
     */
    private static int toColorId(int colorCode) {
        switch (colorCode) {
            case 1: return R.color.command_position1;
            case 2: return R.color.command_position2;
            case 3: return R.color.command_position3;
            case 4: return R.color.command_position4;
            default: return 0;
        }
    }

    /**
     * Receives the tag id recorded by the last bind of the tapped row.
     */
    public interface Callback {
        void onTeamClick(long tagId);
    }

}
