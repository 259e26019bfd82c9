/*
 * Supplies event message items to a match list. update turns a list of messages into items in the
 * same order, and getCount and get then read from that list. Until update is first called, the
 * provider reports no items.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.match.legacy.api.model.EventMessage;

public class EventMessageItemProvider extends MatchViewItemProvider {
    /**
     * Starts as an empty immutable list, so getCount returns 0 before any update.
     */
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
        // Builds a fresh list sized to the input rather than changing the old one; an empty input
        // leaves the provider with zero items.
        items = new ArrayList<>(messages.size());

        for (EventMessage message : messages) {
            items.add(new EventMessageItem(message));
        }
    }
}
