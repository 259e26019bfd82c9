package ru.pelrorex.modules.match.legacy.ui.items.center;

import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;

/**
 * A match center row with child rows (a tournament's matches, the match of the day) that the list
 * shows right under it while it is expanded; it starts collapsed.
 */
public abstract class ExpandableItem extends Item {

    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public abstract List<Item> getItems();
}
