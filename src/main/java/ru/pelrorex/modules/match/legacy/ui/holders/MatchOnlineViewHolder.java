/*
 * Holds the online view of a match and fills it through its binder.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;
import ru.pelrorex.modules.match.legacy.ui.view.assist.MatchOnlineBinder;

public class MatchOnlineViewHolder extends RecyclerView.ViewHolder {
    private final MatchOnlineBinder binder;
    private boolean binded;

    public MatchOnlineViewHolder(View itemView, MatchOnlineBinder binder) {
        super(itemView);
        this.binder = binder;
    }

    /**
     * Only the first call reaches the binder. Later calls are ignored whatever their arguments, so
     * the holder keeps showing what it was first bound with.
     */
    public void bind(MatchOnline matchOnline, MatchOnlineState state) {
        // bind only once
        if (!binded) {
            binder.bind(matchOnline, state);
            binded = true;
        }
    }
}
