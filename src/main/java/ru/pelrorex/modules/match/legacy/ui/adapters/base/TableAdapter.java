/*
 * A RecyclerView adapter base that shows a fixed array of header items followed by a list of body
 * items as one run of positions. Positions below the header count map to headers; later positions
 * are shifted down by that count to index into the body list. setHeaderItems and setItems swap in
 * new data and send change, insert or remove notifications worked out from the old and new sizes.
 * The add methods append to the body and notify insertions at the end. Each item supplies its own
 * view type.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.utils.func.Predicate;

public abstract class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomItemAdapter {

    /**
     * Held by reference: setItems stores the caller's list, getItems returns it, and
     * addItem/addItems write into it.
     */
    private List<Item> items = new ArrayList<>();
    private Item[] headerItems = new Item[0];

    /**
     * The item must be a LegacyLegendItem or the cast fails.
     */
    protected void bind(LegendViewHolder holder, Item item) {
        holder.bind((LegacyLegendItem) item);
    }

    protected void bind(SectionViewHolder holder, TableSectionItem item) {
        holder.bind(item);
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

    public void setHeaderItems(Item... headerItems) {
        int oldHeaderItemCount = this.headerItems.length;
        this.headerItems = headerItems;
        // Headers start at position 0. Example: with 1 old header and 3 new ones, position 0 is
        // reported changed and positions 1 to 2 inserted.
        notifyItemsChanged(0, oldHeaderItemCount, headerItems.length);
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Set the items and notify add/remove or changed events accordingly
     *
     * @param items new items
     */
    public void setItems(List<Item> items) {
        int oldSize = this.items.size();
        this.items = items;
        // Body rows begin right after the headers, so the diff starts at the header count.
        notifyItemsChanged(headerItems.length, oldSize, items.size());
    }

    public void addItem(Item item) {
        // The count is read before adding, so it equals the new item's position.
        int itemCount = getItemCount();
        items.add(item);
        notifyItemInserted(itemCount);
    }

    public void addItems(Item... items) {
        addItems(Arrays.asList(items));
    }

    public void addItems(List<Item> items) {
        int itemCount = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(itemCount, items.size());
    }

    @Override
    public Item getItem(int position) {
        // Example: with 2 headers, position 2 maps to items.get(0).
        return position < headerItems.length ? headerItems[position] : items.get(position - headerItems.length);
    }

    /**
     * Falls back to the last header when the body is empty; with no headers either, the index -1
     * throws ArrayIndexOutOfBoundsException.
     */
    public Item getLastItem() {
        if (items.size() > 0) {
            return items.get(items.size() - 1);
        } else {
            return headerItems[headerItems.length - 1];
        }
    }

    /**
     * Returns an adapter position (body index plus header count), or -1 when no body item matches.
     */
    public int indexOfItem(Predicate<Item> predicate) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (predicate.apply(items.get(i))) {
                return i + headerItems.length;
            }
        }
        return -1;
    }

    public void removeLastItem() {
        items.remove(items.size() - 1);
        // After removal the item count equals the removed item's old position; on an empty body,
        // remove(-1) throws.
        notifyItemRemoved(getItemCount());
    }

    /**
     * Positions present both before and after are reported changed; the tail beyond them is
     * inserted or removed. Example: old 5 and new 3 gives 3 changed from positionStart and 2
     * removed at positionStart+3. Old 2 and new 4 gives 2 changed and 2 inserted at
     * positionStart+2.
     */
    private void notifyItemsChanged(int positionStart, int oldItemCount, int newItemCount) {
        int difference = newItemCount - oldItemCount; // positive when new items are added
        if (difference >= 0) {
            if (oldItemCount > 0) {
                notifyItemRangeChanged(positionStart, oldItemCount);
            }
            if (difference > 0) {
                notifyItemRangeInserted(positionStart + oldItemCount, difference);
            }
        } else {
            if (newItemCount > 0) {
                notifyItemRangeChanged(positionStart, newItemCount);
            }
            notifyItemRangeRemoved(positionStart + newItemCount, -difference);
        }
    }
}
