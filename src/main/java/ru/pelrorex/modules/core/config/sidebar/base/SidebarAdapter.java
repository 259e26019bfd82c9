/*
 * Base class for adapters that supply a variable group of drawer items for one sidebar config
 * entry. Subclasses report how many items there are, each item's type, and the drawer item for a
 * position. They also map ids to positions and handle selection. The count is cached once read.
 * When a subclass calls notifyDataSetChange, the listener is told to remove the group's old items,
 * the count is refreshed, and the listener is then told to add them back.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import android.content.Context;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

public abstract class SidebarAdapter {

    public interface DataChangeListener {
        void onRemoveItems(SidebarItemConfig sidebarItemConfig);
        void onAddItems(SidebarItemConfig sidebarItemConfig);
    }

    private DataChangeListener dataChangeListener;

    protected final SidebarItemConfig sidebarItemConfig;

    /**
     * A value of -1 means not computed yet. Any other value is the cached result of getItemsCount.
     */
    private int count = -1;

    public SidebarAdapter(SidebarItemConfig sidebarItemConfig) {
        this.sidebarItemConfig = sidebarItemConfig;
    }

    public SidebarItemConfig getSidebarItemConfig() {
        return sidebarItemConfig;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Computes the count lazily on first call and reuses it afterwards. Later changes in the
     * subclass are not seen until notifyDataSetChange refreshes the cache.
     */
    public int getCount() {
        if (count == -1) {
            count = getItemsCount();
        }
        return count;
    }

    public abstract int getItemsCount();

    protected abstract int getItemType(int position);

    protected abstract AbstractDrawerItem getItemForPosition(Context context, int position, int type);

    public abstract int getPositionById(long id);

    public static class ItemNotFoundException extends Exception {}

    public abstract boolean onSidebarItemChosen(int position);

    public abstract boolean onSidebarItemChosenById(long id) throws ItemNotFoundException;

    /**
     * Asks the subclass for the item type first and passes it into getItemForPosition. It then
     * attaches the shared config as a tag and the given click listener, so every item from one
     * adapter carries the same tag.
     */
    public AbstractDrawerItem getItem(Context context, int position, Drawer.OnDrawerItemClickListener onDrawerItemClick) {

        AbstractDrawerItem item =
                getItemForPosition(context, position, getItemType(position));

        item.withTag(getSidebarItemConfig());
        item.withOnDrawerItemClickListener(onDrawerItemClick);

        return item;
    }

    /**
     * Does nothing without a listener, and in that case the cached count is not refreshed either.
     */
    protected void notifyDataSetChange() {
        if (dataChangeListener != null) {
            dataChangeListener.onRemoveItems(sidebarItemConfig);
            // The count is refreshed between the two callbacks. The removal therefore runs against
            // the old item set and the addition against the new count.
            count = getItemsCount();
            dataChangeListener.onAddItems(sidebarItemConfig);
        }
    }
}
