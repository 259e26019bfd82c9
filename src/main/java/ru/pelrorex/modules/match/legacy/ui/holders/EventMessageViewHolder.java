/*
 * Binds an event message, showing or hiding its connector lines according to the row's place in
 * the list.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.modules.match.legacy.ui.items.match.EventMessageItem;
import ru.pelrorex.modules.match.ui.view.match.EventMessageBinder;

public class EventMessageViewHolder extends RecyclerView.ViewHolder {
    private final EventMessageBinder binder;

    public EventMessageViewHolder(View itemView, EventMessageBinder binder) {
        super(itemView);
        this.binder = binder;
    }

    public void bind(EventMessageItem item, int position, int itemsCount) {
        // The first row has no line above and the last has none below. With 3 items, position 0
        // gets (false, true) and position 2 gets (true, false). A single item gets neither line.
        boolean topLineVisible = position > 0;
        boolean bottomLineVisible = position < itemsCount - 1;
        binder.bind(item.message, topLineVisible, bottomLineVisible);
    }
}
