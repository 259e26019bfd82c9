/*
 * Adds an optional load-more footer row after the items of a BaseAdapter. When shown, the footer
 * takes position items.size() and gets the footer view type instead of an item's own type. Item
 * ids and view types otherwise come from the Item objects.
 */
package ru.pelrorex.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;
import ru.pelrorex.ui.items.Item;

public abstract class EndlessItemAdapter<T extends Item> extends BaseAdapter<T> {
    private boolean showFooter;

    @Override
    public int getItemCount() {
        if (items != null) {
            // With 4 items and the footer on, the count is 5 and position 4 is the footer.
            return showFooter ? items.size() + 1 : items.size();
        }
        return 0;
    }

    protected boolean isFooter(int position) {
        return position == items.size();
    }

    protected int getFooterViewType() {
        return Integer.MAX_VALUE;
    }

    protected boolean isFooterViewType(int viewType) {
        return viewType == Integer.MAX_VALUE;
    }

    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_item, viewGroup, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void showLoadMoreFooter(boolean show) {
        showFooter = show;
        //TODO optimize with notifyItem
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public Item getItem(long id) {
        // Linear search; returns the first item with that id, or null if none matches.
        for (Item item : items) {
            if(item.getId() == id){
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position gets the footer type, Integer.MAX_VALUE.
        return position >= items.size() ? getFooterViewType() : items.get(position).getViewType();
    }
}
