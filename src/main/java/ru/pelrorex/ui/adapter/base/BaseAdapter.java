/*
 * Holds a list of items for a RecyclerView, and adds, inserts and removes them with matching
 * change notifications. The list may be null until first set, and every mutator handles that case.
 * It also wires a single item click listener into holders that ask for it.
 */
package ru.pelrorex.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.util.CollectionUtils;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items;
    protected OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public int getPosition(T item) {
        return items == null ? -1 : items.indexOf(item);
    }

    public T getItem(int position) {
        // Requires items to be set; with a null list this throws.
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list itself, so later add and remove calls change that list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void notifyItemChanged(T item){
        int scoreIndex = items.indexOf(item);
        if (scoreIndex >= 0) {
            notifyItemChanged(scoreIndex);
        }
    }

    public void addItems(List<T> items) {
        if (!CollectionUtils.isEmpty(items)) {

            if (this.items == null) {
                // The new list is only sized here; the items are appended below like any other
                // batch.
                this.items = new ArrayList<>(items.size());
            }

            int lastItemPosition = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(lastItemPosition, items.size());
        }
    }

    public void insertItems(int position, List<T> items) {
        if (items != null && !items.isEmpty()) {
            if (this.items == null) {
                // With no list yet the batch is copied and the whole set refreshed.
                this.items = new ArrayList<>(items);
                notifyDataSetChanged();
            } else {
                this.items.addAll(position, items);
                notifyItemRangeInserted(position, items.size());
            }
        }
    }

    public void addItem(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItems(int startPosition, int itemsCount) {
        if (!CollectionUtils.isEmpty(items)) {
            // The kept items go into a new list: the parts before startPosition and from
            // startPosition + itemsCount on. With 5 items, start 1 and count 2, items 0, 3 and 4
            // remain.
            List<T> items = new ArrayList<>(this.items.size());
            items.addAll(this.items.subList(0, startPosition));
            items.addAll(this.items.subList(startPosition + itemsCount, this.items.size()));
            this.items = items;
            notifyItemRangeRemoved(startPosition, itemsCount);
        }
    }

    public void clear() {
        if (items != null) {
            // The list object is kept and emptied, not replaced.
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (items != null) {
            // The position is read before removal, since afterwards the item can no longer be
            // found.
            int position = getPosition(item);
            items.remove(item);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected void setOnItemClickListenerInViewHolder(final RecyclerView.ViewHolder viewHolder) {
        // The listener field is read at click time, so it can be set after holders are made; the
        // item argument is always null.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, viewHolder.getAdapterPosition(), null);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int itemPosition, Object item);
    }
}
