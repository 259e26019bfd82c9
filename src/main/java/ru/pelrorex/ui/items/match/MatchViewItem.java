/*
 * Base match list row whose view type is given to the constructor and returned unchanged.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.ui.items.Item;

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
