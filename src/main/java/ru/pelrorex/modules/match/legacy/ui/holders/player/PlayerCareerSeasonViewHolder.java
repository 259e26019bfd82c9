/*
 * Row holder for one season of a player's career. The constructor finds the season, flag, team and
 * stat column views and styles the columns. bind fills them from a PlayerCareerSeasonItem and
 * records the team tag id. A click on the row passes that id to the Callback.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerCareerSeasonViewHolder extends RowViewHolder implements View.OnClickListener {
    private final Callback callback;
    private TextView seasonView;
    private ImageView flagView;
    private TextView teamView;
    private RichTextView[] columnViews;
    /**
     * Starts at -1, so a click before the first bind reports nothing.
     */
    private long teamTagId = -1;

    public PlayerCareerSeasonViewHolder(View v, Callback callback, TextStyle textStyle) {
        super(v);
        this.callback = callback;
        seasonView = Views.find(v, R.id.season_name);
        flagView = Views.find(v, R.id.team_flag);
        teamView = Views.find(v, R.id.team_name);
        columnViews = findColumns(v);
        applyStyle(columnViews, textStyle);
        // The listener is set only once, and onClick reads the teamTagId from the latest bind, so
        // a recycled row reports the team it shows now.
        v.setOnClickListener(this);
    }

    public void bind(PlayerCareerSeasonItem item) {
        teamTagId = item.getTeamTagId();
        seasonView.setText(item.getSeasonName());
        flagView.setImageDrawable(item.getFlag());
        teamView.setText(item.getTeamName());
        bindWithZeroDisabled(columnViews, item.getValues());
    }

    @Override
    public void onClick(View v) {
        // Any id of 0 or more counts as a team, and only negative ids are ignored.
        if (teamTagId >= 0) {
            callback.onTeamClick(teamTagId);
        }
    }

    public interface Callback {
        void onTeamClick(long tagId);
    }
}
