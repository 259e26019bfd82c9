/*
 * Row holder for one match in a player's statistics. The constructor finds the date, teams and
 * stat column views and styles the columns. bind fills them and makes a click on the row pass the
 * match id to the callback.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.player;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerStatMatchViewHolder extends RowViewHolder {
    private TextView dateView;
    private TextView teamsView;
    private RichTextView[] columnViews;
    private TCallback<Long> onMatchClick;

    public PlayerStatMatchViewHolder(View v, TextStyle textStyle, TCallback<Long> onMatchClick) {
        super(v);
        this.onMatchClick = onMatchClick;
        dateView = Views.find(v, R.id.match_date);
        teamsView = Views.find(v, R.id.match_teams);
        columnViews = findColumns(v);
        applyStyle(columnViews, textStyle);
    }

    public void bind(PlayerStatMatchItem item) {
        dateView.setText(item.getDate());
        teamsView.setText(item.getTeams());
        // The listener is replaced on every bind, so the lambda captures the current item and a
        // recycled row reports the match it shows now.
        itemView.setOnClickListener(v -> onMatchClick.handle(item.getMatchId()));
        bindWithZeroDisabled(columnViews, item.getValues());
    }
}
