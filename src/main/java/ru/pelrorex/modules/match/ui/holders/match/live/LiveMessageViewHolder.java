/*
 * Defines the bind contract of the live message holders. The item overload unpacks a
 * LiveMessageItem into its message and new flag and forwards them to the abstract bind that
 * subclasses implement.
 */
package ru.pelrorex.modules.match.ui.holders.match.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.modules.match.entities.live.LiveMessage;
import ru.pelrorex.modules.match.ui.items.match.live.LiveMessageItem;

/**
 * Base holder for a single live message of a match
 */
public abstract class LiveMessageViewHolder extends RecyclerView.ViewHolder {

    public LiveMessageViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(LiveMessageItem item) {
        bind(item.message, item.isNew);
    }

    public abstract void bind(LiveMessage liveMessage, boolean isNew);

}
