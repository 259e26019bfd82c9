/*
 * Base for live message holders. The item overload unpacks the message and its isNew flag, and
 * subclasses implement the two-argument bind.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.domain.model.LiveMessage;
import ru.pelrorex.ui.items.match.LiveMessageItem;

public abstract class LiveMessageViewHolder extends RecyclerView.ViewHolder {
    public LiveMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(LiveMessage message, boolean isNew);

    /**
     * Lets adapters bind from the item without knowing which subclass they hold.
     */
    public void bind(LiveMessageItem item) {
        bind(item.message, item.isNew);
    }
}
