/*
 * Holds the event message rows for a match list; update rebuilds the whole list, and getCount and
 * get read it back by position.
 */
package ru.pelrorex.ui.items.match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.domain.model.EventMessage;

public class EventMessageItemProvider extends MatchViewItemProvider {

    private List<EventMessageItem> items = Collections.emptyList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EventMessageItem get(int position) {
        return items.get(position);
    }

    public void update(List<EventMessage> messages) {
        // Each update replaces the earlier list outright, and an empty message list leaves zero
        // rows.
        items = new ArrayList<>(messages.size());
        for (EventMessage message : messages) {
            items.add(new EventMessageItem(message));
        }
    }
}
