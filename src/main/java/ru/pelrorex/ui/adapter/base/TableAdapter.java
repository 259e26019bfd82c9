/*
 * Lays out a RecyclerView as a fixed array of header items followed by a list of body items.
 * Positions below the header count map into the array, the rest into the list, shifted by that
 * count. Replacing either part goes through notifyItemsChanged, which reports changed, inserted or
 * removed ranges instead of a full refresh. View types come from the items themselves.
 */
package ru.pelrorex.ui.adapter.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.SectionItem;

public abstract class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemAdapter {
    private Item[] headerItems = {};
    private List<Item> items = new ArrayList<>();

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

    public void setHeaderItems(Item... headerItems) {
        int headerItemCount = this.headerItems.length;
        this.headerItems = headerItems;
        // Headers start at position 0, and the body items shift when their count changes.
        notifyItemsChanged(0, headerItemCount, this.headerItems.length);
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        int itemCount = this.items.size();
        this.items = items;
        // The body starts right after the headers, so its range offset is the header count.
        notifyItemsChanged(headerItems.length, itemCount, items.size());
    }

    public void addItem(Item item) {
        // The count before adding is the new item's adapter position.
        int count = getItemCount();
        items.add(item);
        notifyItemInserted(count);
    }

    public void addItems(Item... items) {
        addItems(Arrays.asList(items));
    }

    public void addItems(List<Item> items) {
        int count = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(count, items.size());
    }

    @Override
    public Item getItem(int pos) {
        int headerItemCount = headerItems.length;
        return pos < headerItemCount ? headerItems[pos] : items.get(pos - headerItemCount);
    }

    public Item getLastItem() {
        // Falls back to the last header when the body is empty; with no headers either this
        // throws.
        return items.size() > 0 ? items.get(items.size() - 1) : headerItems[headerItems.length - 1];
    }

    /**
     * Searches only body items and returns their adapter position, header offset included, or -1.
     */
    public int indexOfItem(long itemId) {
        int size = items.size();
        for (int i = 0; i < size; ++i) {
            if (itemId == items.get(i).getId()) {
                return headerItems.length + i;
            }
        }
        return -1;
    }

    public void removeLastItem() {
        items.remove(items.size() - 1);
        // After removal the count equals the removed item's old position.
        notifyItemRemoved(getItemCount());
    }

    protected void bind(SectionViewHolder holder, SectionItem item) {
        holder.bind(item);
    }

    protected void bind(LegendViewHolder holder, Item item) {
        holder.bind((LegendItem) item);
    }

    /**
     * Rows present both before and after are marked changed, and the difference is inserted or
     * removed at the end. Old 3, new 5 at offset 2: changed 2..4 and 2 inserted at 5. Old 5, new
     * 2: changed 2..3 and 3 removed from 4.
     */
    private void notifyItemsChanged(int headersPosition, int oldCount, int newCount) {
        int delta = newCount - oldCount;
        if (delta >= 0) {
            if (oldCount > 0) {
                notifyItemRangeChanged(headersPosition, oldCount);
            }
            if (delta > 0) {
                notifyItemRangeInserted(headersPosition + oldCount, delta);
            }
        } else {
            if (newCount > 0) {
                notifyItemRangeChanged(headersPosition, newCount);
            }
            notifyItemRangeRemoved(headersPosition + newCount, -delta);
        }
    }
}
