/*
 * Holds live message rows, rebuilt on each update, and compares the new list size with the
 * previous one to flag new messages at the head of the list.
 */
package ru.pelrorex.ui.items.match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.domain.model.LiveMessage;

public class LiveMessageItemProvider extends MatchViewItemProvider {

    private List<LiveMessageItem> items = Collections.emptyList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LiveMessageItem get(int position) {
        return items.get(position);
    }

    public void update(List<LiveMessage> messages) {
        int oldSize = items.size();
        int newSize = messages.size();
        // Example: 3 old rows and 5 messages give 2, so the first two items are flagged new; a
        // shorter list gives a negative count and flags none.
        int newItemsCount = newSize - oldSize;
        List<LiveMessageItem> items = new ArrayList<>(newSize);
        // With no previous rows, nothing is flagged, so the first load is not shown as new.
        if (oldSize > 0) {
            int i = 0;
            for (LiveMessage message : messages) {
                items.add(new LiveMessageItem(message, i < newItemsCount));
                ++i;
            }
        } else {
            for (LiveMessage message : messages) {
                items.add(new LiveMessageItem(message, false));
            }
        }

        // The field is assigned only after the local list is fully built, so the old list stays in
        // place until the swap.
        this.items = items;
    }
}
