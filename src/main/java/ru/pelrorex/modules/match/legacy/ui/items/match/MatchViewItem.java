/*
 * Base list item for the match screen that holds a view type fixed at construction.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;

public class MatchViewItem extends Item {
    private final int viewType;

    public MatchViewItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
