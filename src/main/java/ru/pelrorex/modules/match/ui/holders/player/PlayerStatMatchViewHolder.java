/*
 * Shows one match row in a player's stats: date, teams and stat columns styled once in the
 * constructor. Each bind sets the date and teams, installs a new click listener that reports the
 * item's match id to the supplied callback, and fills the columns.
 */
package ru.pelrorex.modules.match.ui.holders.player;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerStatMatchViewHolder extends RowViewHolder {

    private TCallback<Long> onMatchClick;

    private TextView dateView;
    private TextView teamsView;
    private RichTextView[] columnViews;

    public PlayerStatMatchViewHolder(View itemView, TextStyle textStyle, TCallback<Long> onMatchClick) {
        super(itemView);
        this.onMatchClick = onMatchClick;

        dateView = Views.find(itemView, R.id.match_date);
        teamsView = Views.find(itemView, R.id.match_teams);

        columnViews = findColumns(itemView);
        applyStyle(columnViews, textStyle);

    }

    public void bind(PlayerStatMatchItem item) {
        dateView.setText(item.getDate());
        teamsView.setText(item.getTeams());

        // The listener is replaced on every bind because it captures the current item, so a
        // recycled row reports the match it now shows.
        itemView.setOnClickListener(v -> onMatchClick.handle(item.getMatchId()));

        bindWithZeroDisabled(columnViews, item.getValues());

    }

}
