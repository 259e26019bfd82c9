/*
 * Keeps the live message items for a match and rebuilds the whole list on each update, flagging
 * the messages that arrived since the previous update.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match.live;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchViewItemProvider;

public class LiveMessageItemProvider extends MatchViewItemProvider {
    /**
     * Starts as an immutable empty list, so getCount is 0 before the first update.
     */
    private List<LiveMessageItem> items = Collections.emptyList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LiveMessageItem get(int index) {
        return items.get(index);
    }

    /**
     * Treats the size growth as the number of new messages at the front: going from 3 to 5 marks
     * indices 0 and 1 as new; an equal or smaller size marks none.
     */
    public void update(List<LiveMessage> messages) {
        int oldSize = items.size();
        int newSize = messages.size();
        int insertedCount = newSize - oldSize;
        List<LiveMessageItem> newItems = new ArrayList<>(newSize);
        // On the first fill (old size 0) nothing is flagged, so the initial load is not shown as
        // new.
        if (oldSize > 0) {
            int i = 0;
            for (LiveMessage message : messages) {
                newItems.add(new LiveMessageItem(message, i < insertedCount));
                i++;
            }
        } else {
            for (LiveMessage message : messages) {
                newItems.add(new LiveMessageItem(message, false));
            }
        }
        items = newItems;
    }
}
