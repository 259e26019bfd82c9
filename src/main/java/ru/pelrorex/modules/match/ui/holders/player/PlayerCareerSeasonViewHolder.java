/*
 * Shows one season row of a player's career: season name, team flag, team name and a set of stat
 * columns styled once at construction. bind records the row's team tag id. The holder is itself
 * the row's click listener and reports that id to its callback when the row is clicked.
 */
package ru.pelrorex.modules.match.ui.holders.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerCareerSeasonViewHolder extends RowViewHolder implements View.OnClickListener {

    public interface Callback {
        void onTeamClick(long teamTagId);
    }

    private final Callback callback;
    private TextView seasonView;
    private ImageView flagView;
    private TextView teamView;
    private RichTextView[] columnViews;

    /**
     * -1 marks a row with no team to open; clicks do nothing until bind stores a non-negative id.
     */
    private long teamTagId = -1;

    public PlayerCareerSeasonViewHolder(View itemView, Callback callback, RowViewHolder.TextStyle textStyle) {
        super(itemView);
        this.callback = callback;

        seasonView = Views.find(itemView, R.id.season_name);
        flagView = Views.find(itemView, R.id.team_flag);
        teamView = Views.find(itemView, R.id.team_name);

        columnViews = findColumns(itemView);
        applyStyle(columnViews, textStyle);

        itemView.setOnClickListener(this);
    }

    public void bind(PlayerCareerSeasonItem item) {
        teamTagId = item.getTeamTagId();

        seasonView.setText(item.getSeasonName());
        flagView.setImageDrawable(item.getFlag());
        teamView.setText(item.getTeamName());
        bindWithZeroDisabled(columnViews, item.getValues());
    }

    @Override
    public void onClick(View view) {
        // Any negative id, including the initial -1, skips the callback. An item whose team tag id
        // is negative therefore gives a row that ignores clicks.
        if (teamTagId >= 0) {
            callback.onTeamClick(teamTagId);
        }
    }
}
