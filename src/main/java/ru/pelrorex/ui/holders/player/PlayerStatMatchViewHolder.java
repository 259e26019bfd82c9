/*
 * Displays one match of a player's statistics as a date, a teams label and a row of value columns,
 * with no click handling. Views are looked up and the columns styled once in the constructor. bind
 * only writes an item's text and values, so reusing the holder for another match needs just
 * another bind call.
 */
package ru.pelrorex.ui.holders.player;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.R.id;
import ru.pelrorex.ui.holders.RowViewHolder;
import ru.pelrorex.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.text.RichTextView;

public class PlayerStatMatchViewHolder extends RowViewHolder {
    private TextView dateView;
    private TextView teamsView;
    private RichTextView[] columnViews;

    public PlayerStatMatchViewHolder(View itemView, @NonNull TextStyle textStyle) {
        super(itemView);

        dateView = Views.find(itemView, id.date);
        teamsView = Views.find(itemView, id.teams);
        columnViews = findColumns(itemView);

        applyStyle(columnViews, textStyle);
    }

    public void bind(PlayerStatMatchItem rowItem) {
        dateView.setText(rowItem.getDate());
        teamsView.setText(rowItem.getTeams());

        bindWithZeroDisabled(columnViews, rowItem.getValues());
    }
}
