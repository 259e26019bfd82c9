/*
 * Base for a sidebar entry that expands into a run of drawer items supplied by a subclass. Callers
 * ask getCount how many positions exist and call getItem for each one. getItem asks the subclass
 * for the position's type, then for the item, and stamps the item with the owning
 * SidebarItemConfig as its tag and with the caller's click listener. When the subclass's data
 * changes it calls notifyDataSetChange. That tells the registered DataChangeListener to remove the
 * old items, refreshes the cached count, and then tells the listener to add the new ones.
 */
package ru.pelrorex.modules.core.config.sidebar;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import ru.pelrorex.modules.core.ui.sidebar.SidebarDelegate;

public abstract class SidebarAdapter {
    public static class ItemNotFoundException extends Exception {

    }

    /**
     * Marked transient, so Java serialization skips it, and so does Gson by default; it is set
     * from outside through setSidebarDelegate.
     */
    protected transient SidebarDelegate sidebarDelegate;
    protected final SidebarItemConfig sidebarItemConfig;
    /**
     * -1 means not computed yet. getCount fills it lazily from getItemsCount, and after that only
     * notifyDataSetChange refreshes it, so a subclass whose size changes has to call that method.
     */
    private int count = -1;

    private DataChangeListener dataChangeListener;

    public SidebarAdapter(SidebarItemConfig sidebarItemConfig) {
        this.sidebarItemConfig = sidebarItemConfig;
    }

    public SidebarItemConfig getSidebarItemConfig() {
        return sidebarItemConfig;
    }

    public void setSidebarDelegate(SidebarDelegate sidebarDelegate) {
        this.sidebarDelegate = sidebarDelegate;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public int getCount() {
        if (count == -1) {
            count = getItemsCount();
        }
        return count;
    }

    public abstract int getItemsCount();

    @Nullable
    public AbstractDrawerItem getItem(Context context, int itemPosition, Drawer.OnDrawerItemClickListener listener) {
        // A null from the subclass means there is no drawer item at this position; the null is
        // returned as is, without a tag or listener.
        AbstractDrawerItem abstractDrawerItem = getItemForPosition(context, itemPosition, getItemType(itemPosition));
        if (abstractDrawerItem != null) {
            abstractDrawerItem.withTag(getSidebarItemConfig());
            abstractDrawerItem.withOnDrawerItemClickListener(listener);
            return abstractDrawerItem;
        }
        return null;
    }

    public abstract boolean onSidebarItemChosen(int itemPosition, Bundle extras);

    public abstract boolean onSidebarItemChosenById(long itemId) throws ItemNotFoundException;

    /**
     * Position of the item with this id; adapters whose items have ids override it, the others
     * answer -1 (not found).
     */
    public int getPositionById(long itemId) {
        return -1;
    }

    protected abstract AbstractDrawerItem getItemForPosition(Context context, int itemPosition, int itemType);

    protected abstract int getItemType(int itemPosition);

    /**
     * With no listener registered, nothing happens, not even the count refresh, so getCount keeps
     * returning the old cached value.
     */
    protected void notifyDataSetChange() {
        if (dataChangeListener != null) {
            dataChangeListener.onRemoveItems(sidebarItemConfig);
            count = getItemsCount();
            dataChangeListener.onAddItems(sidebarItemConfig);
        }
    }

    public interface DataChangeListener {
        void onRemoveItems(SidebarItemConfig config);
        void onAddItems(SidebarItemConfig config);
    }
}
