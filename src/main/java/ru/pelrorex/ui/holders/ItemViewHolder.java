/*
 * Base holder whose subclasses bind a generic Item, plus a helper that looks up a view and casts
 * it to the caller's expected type.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.ui.items.Item;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Item item);

    /**
     * The cast is unchecked. A wrong target type fails with ClassCastException where the result is
     * assigned, and a missing id returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findView(View source, int viewId) {
        return (T) source.findViewById(viewId);
    }
}
