/*
 * Holder that hands an event message to its binder, together with whether the row has a neighbour
 * above and below.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.pelrorex.ui.items.match.EventMessageItem;
import ru.pelrorex.ui.views.match.EventMessageBinder;

public class EventMessageViewHolder extends RecyclerView.ViewHolder {
    private final EventMessageBinder binder;

    public EventMessageViewHolder(View itemView, EventMessageBinder binder) {
        super(itemView);

        this.binder = binder;
    }

    public void bind(EventMessageItem item, int position, int count) {
        // For a single row (position 0, count 1), top and bottom are both false; a middle row gets
        // both true.
        boolean top = position > 0;
        boolean bottom = position < count - 1;
        binder.bind(item.message, top, bottom);
    }
}
