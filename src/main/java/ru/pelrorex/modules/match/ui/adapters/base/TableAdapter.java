/*
 * Base RecyclerView adapter that keeps an array of header items ahead of a mutable list of body
 * items and maps adapter positions onto both. Positions below the header count read headers, and
 * later positions read the list shifted by that count. Each Item's getViewType becomes the row's
 * view type, so subclasses create and bind holders per type. Replacing headers or the list goes
 * through notifyItemsChanged, which sends change, insert and remove ranges rather than a full
 * refresh, while appends and removal of the last item send targeted notifications.
 */
package ru.pelrorex.modules.match.ui.adapters.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;

public abstract class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomItemAdapter {

    /**
     * Assigned as passed, so the caller's varargs array becomes the adapter's header array.
     */
    private Item[] headerItems;
    /**
     * getItems returns this same list and setItems adopts the caller's list, so outside changes
     * reach the adapter without any notification.
     */
    private List<Item> items;

    public TableAdapter() {
        headerItems = new Item[0];
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return headerItems.length + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    public int getHeaderItemCount() {
        return headerItems.length;
    }

    public void setHeaderItems(Item... items) {
        int oldHeaderItemCount = headerItems.length;

        headerItems = items;

        // Going from 2 headers to 3 sends notifyItemRangeChanged(0,2) and then
        // notifyItemRangeInserted(2,1), which also shifts every body row down by one.
        notifyItemsChanged(0, oldHeaderItemCount, items.length);
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        int oldSize = this.items.size();

        this.items = items;

        // Body ranges start after the headers: with 1 header, 4 old items and 2 new ones this
        // sends changed(1,2) and removed(3,2).
        notifyItemsChanged(headerItems.length, oldSize, items.size());
    }

    public void addItem(Item item) {
        // The count taken before adding is the new item's adapter position; 2 headers plus 5 items
        // gives position 7.
        int position = getItemCount();
        items.add(item);

        notifyItemInserted(position);
    }

    public void addItems(Item... items) {
        addItems(Arrays.asList(items));
    }

    public void addItems(List<Item> items) {
        int position = getItemCount();
        this.items.addAll(items);

        // The inserted range starts at the old total count and spans the size of the appended
        // list.
        notifyItemRangeInserted(position, items.size());
    }

    @Override
    public Item getItem(int position) {
        final int offset = headerItems.length;

        // With 2 headers, position 1 reads headerItems[1] and position 5 reads items.get(3).
        return position < offset ? headerItems[position] : items.get(position - offset);

    }

    public Item getLastItem() {
        // Falls back to the last header when the list is empty; at least one header or item must
        // exist, or the index -1 throws.
        return items.size() > 0 ? items.get(items.size() - 1) : headerItems[headerItems.length - 1];
    }

    /**
     * Only body items are searched, and the first id match is returned with the header offset
     * added, so the result is an adapter position; -1 means no match.
     */
    public int indexOfItem(long id) {
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            if (id == items.get(i).getId()) {
                return headerItems.length + i;
            }
        }
        return -1;
    }

    public void notifyItemChanged(long id) {
        final List<Item> itemsCopy = items;
        final int size = itemsCopy.size();

        // Only the first body item with a matching id is refreshed, and headers are never checked.
        for(int i = 0; i < size; i++) {
            if (id == itemsCopy.get(i).getId()) {
                notifyItemChanged(headerItems.length + i);
                break;
            }
        }
    }

    public void removeLastItem() {
        // The list must not be empty here, since remove(-1) throws IndexOutOfBoundsException.
        items.remove(items.size() - 1);
        // after removal the item count equals the adapter position of the removed item
        notifyItemRemoved(getItemCount());
    }

    protected void bind(SectionViewHolder holder, TableSectionItem item) {
        holder.bind(item);
    }

    protected void bind(LegendViewHolder holder, Item item) {
        // The item must be a LegendItem, or the cast throws ClassCastException.
        holder.bind((LegendItem) item);
    }

    /**
     * Reconciles a replaced block that starts at offset: the slots present in both old and new
     * contents are reported as changed, then any extra new slots are inserted after them or any
     * missing ones removed. With old and new counts both zero, nothing is sent.
     */
    private void notifyItemsChanged(int offset, int oldCount, int newCount) {
        int countDiff = newCount - oldCount;
        if (countDiff >= 0) {
            if (oldCount > 0) {
                notifyItemRangeChanged(offset, oldCount);
            }

            if (countDiff > 0) {
                notifyItemRangeInserted(offset + oldCount, countDiff);
            }
        } else {
            if (newCount > 0) {
                notifyItemRangeChanged(offset, newCount);
            }

            notifyItemRangeRemoved(offset + newCount, -countDiff);
        }
    }
}
