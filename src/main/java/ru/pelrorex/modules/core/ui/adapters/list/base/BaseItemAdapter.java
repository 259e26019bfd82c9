package ru.pelrorex.modules.core.ui.adapters.list.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter;

/**
 * Items give their own view type; BaseItemHolders are bound to their item, other holders (plain rows) are left as made.
 */
public abstract class BaseItemAdapter<T extends Item> extends BaseAdapter<T> {

    @Override
    public int getItemViewType(int position) {
        // A position beyond the list, such as an extra footer row, gets view type 0.
        return position >= items.size() ? 0 : items.get(position).getViewType();
    }

    /**
     * The items of one view type, in list order.
     */
    public List<T> getItems(int viewType) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (item.getViewType() == viewType) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseItemHolder) {
            ((BaseItemHolder) holder).bindData(getItem(position));
        }
    }
}
