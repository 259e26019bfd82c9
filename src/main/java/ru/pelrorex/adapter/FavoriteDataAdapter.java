/*
 * Generic base for list adapters over items of type T, holding the item list, the host Activity, a
 * category preference key and an inflater for subclasses to use. Subclasses supply the row views,
 * the filter required by Filterable and showInfoAtIndex. setItems and clear change the list and
 * then call notifyDataSetChanged.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class FavoriteDataAdapter<T> extends BaseAdapter implements Filterable {
    protected List<T> items = new ArrayList<T>();
    protected final Activity activity;
    protected final String CATEGORY_ID_KEY;
    protected LayoutInflater mInflater;

    public FavoriteDataAdapter(final Activity activity, String categoryIdKey) {
        this.activity = activity;
        this.CATEGORY_ID_KEY = categoryIdKey;

        setInflater(LayoutInflater.from(activity));
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        if (getCount() > position && position >= 0) {
            return items.get(position);
        } else {
            // Out-of-range positions, or any position after clear, return null, so callers must
            // check the result.
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return items.get(position) != null ? position : 0;
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list rather than a copy. A list of exactly 21 entries has its last
        // entry removed from that same list, leaving 20.
        this.items = items == null ? new ArrayList<T>() : items;
        if (this.items.size() == 21) {
            this.items.remove(this.items.size() - 1);
        }
        notifyDataSetChanged();
    }

    public abstract void showInfoAtIndex(int index, Activity activity);

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        // After this, items is null until setItems runs; getCount returns 0 in the meantime.
        items = null;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public interface OnFilterCountListener {
        public void onEmpty();
    }
}
