package ru.pelrorex.ui.adapter.base;

import android.support.v7.widget.RecyclerView;

import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.Item;

/**
 * Items give their own id and view type, and every holder must be a BaseItemHolder.
 */
public abstract class BaseItemAdapter<T extends Item> extends BaseAdapter<T> {

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // A position beyond the list, such as an extra footer row, gets view type 0.
        return position >= items.size() ? 0 : items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseItemHolder) holder).bindData(getItem(position));
    }
}
