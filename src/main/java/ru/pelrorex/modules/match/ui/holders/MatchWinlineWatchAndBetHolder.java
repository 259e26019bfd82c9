/*
 * Makes the whole row a link that hands the bound item's match URL to the adapter's callback when
 * tapped.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.modules.match.ui.adapters.MatchViewAdapter;
import ru.pelrorex.modules.match.ui.items.match.WinlineDataItem;

public class MatchWinlineWatchAndBetHolder extends RecyclerView.ViewHolder {

    private MatchViewAdapter.WinlineCallback callback;

    public MatchWinlineWatchAndBetHolder(View itemView, MatchViewAdapter.WinlineCallback callback) {
        super(itemView);
        this.callback = callback;
    }

    public void bind(WinlineDataItem data) {
        // data is read only when the click happens. A null item binds without error, but a tap on
        // it would then dereference null.
        itemView.setOnClickListener(view -> callback.openWinline(data.getMatchUrl()));
    }
}
