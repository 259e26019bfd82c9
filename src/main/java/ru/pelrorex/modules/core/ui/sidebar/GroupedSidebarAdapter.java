/*
 * Adds a group title row in front of a subclass's own sidebar rows and maps every adapter position
 * to a subclass position. Position 0 is always the title row, with type -3, built from
 * getGroupTitle and getGroupImage. Each later position is shifted down by one before it reaches
 * getGroupedItemType, buildGroupedItem or onGroupItemClick. A tap on the title calls onGroupClick.
 * Choosing by id maps the found position back past the title.
 */
package ru.pelrorex.modules.core.ui.sidebar;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

public abstract class GroupedSidebarAdapter extends SidebarAdapter {

    public GroupedSidebarAdapter(SidebarItemConfig config) {
        super(config);
    }

    @Override
    protected final int getItemType(int position) {
        // -3 is the group name item type
        if (position == 0) {
            return -3;
        } else {
            return getGroupedItemType(position - 1);
        }
    }

    @Nullable
    @Override
    protected final AbstractDrawerItem getItemForPosition(Context context, int position, int type) {
        if (type == -3) {
            return buildGroupNameItem();
        } else {
            return buildGroupedItem(context, position - 1, type);
        }
    }

    @Override
    public final int getItemsCount() {
        // The title row always counts as one. Zero grouped rows gives 1, and 4 grouped rows gives
        // 5.
        if (getGroupedItemsCount() == 0) {
            return 1;
        } else {
            return getGroupedItemsCount() + 1;
        }
    }

    @Override
    public final boolean onSidebarItemChosen(int position, Bundle bundle) {
        // The result goes back to the drawer click handler. A true result from a MaterialDrawer
        // click listener keeps the drawer open, so a group tap closes it exactly when
        // needCloseSidebarOnGroupClick is true.
        int type = getItemType(position);
        if (type != -3) {
            return onGroupItemClick(position - 1);
        } else {
            onGroupClick();
            return !needCloseSidebarOnGroupClick();
        }
    }

    @Override
    public boolean onSidebarItemChosenById(long adapterId) throws ItemNotFoundException {
        // getPositionById yields a position without the title row. Adding 1 turns it back into an
        // adapter position, so found position 2 runs onGroupItemClick(2). The click result is
        // discarded and false is returned.
        final int position = getPositionById(adapterId);
        if (position < 0) {
            throw new ItemNotFoundException();
        } else {
            onSidebarItemChosen(position + 1, null);
            return false;
        }
    }

    // Protected

    protected abstract int getGroupTitle();

    protected abstract int getGroupImage();

    protected abstract int getGroupedItemsCount();

    /**
     * Every grouped row gets this type unless a subclass overrides it.
     */
    protected int getGroupedItemType(int position) {
        return -8;
    }

    protected abstract AbstractDrawerItem buildGroupedItem(Context context, int position, int type);

    protected abstract boolean needCloseSidebarOnGroupClick();

    protected abstract void onGroupClick();

    protected abstract boolean onGroupItemClick(int position);

    // Private

    private AbstractDrawerItem buildGroupNameItem() {
        return new SidebarGroupNameDrawerItem()
                .withText(getGroupTitle())
                .withSelectable(false)
                .withImage(getGroupImage());
    }
}
