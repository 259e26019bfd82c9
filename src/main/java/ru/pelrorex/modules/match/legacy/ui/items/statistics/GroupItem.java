/*
 * A plain holder for one group row of the statistics list. The name and flag ids are fixed at
 * construction, while the children, group id and expanded flag are set afterwards by the code that
 * builds or drives the list.
 */
package ru.pelrorex.modules.match.legacy.ui.items.statistics;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

/**
 * Group row of the statistics tournament list: a country (its tournaments as children, shown when
 * expanded) or a single tournament (no children, its id as group id).
 */
public class GroupItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_stats_group;

    private static final ChildItem[] NO_CHILDREN = new ChildItem[0];

    private final String name;
    private final int[] flagIds;
    /**
     * Never null: it starts as the shared empty array, and setChildren swaps a null argument for
     * that array, so getChildCount returns 0 instead of throwing.
     */
    private ChildItem[] children = NO_CHILDREN;
    /**
     * Stays 0 until setGroupId is called.
     */
    private long groupId;
    private boolean expanded;

    public GroupItem(String name, int[] flagIds) {
        this.name = name;
        this.flagIds = flagIds;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getName() {
        return name;
    }

    public int[] getFlagIds() {
        return flagIds;
    }

    public ChildItem[] getChildren() {
        return children;
    }

    public void setChildren(ChildItem[] children) {
        this.children = children == null ? NO_CHILDREN : children;
    }

    public int getChildCount() {
        return children.length;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
