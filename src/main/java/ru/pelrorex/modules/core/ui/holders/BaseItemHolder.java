package ru.pelrorex.modules.core.ui.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * BaseItemHolder for recyclerview
 *
 * @param <T> is item type
 */
public abstract class BaseItemHolder<T> extends RecyclerView.ViewHolder {

    public BaseItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every rebind of a recycled view, so each view touched must be set for every item
     * rather than only when a value is present.
     */
    public abstract void bindData(T item);
}
