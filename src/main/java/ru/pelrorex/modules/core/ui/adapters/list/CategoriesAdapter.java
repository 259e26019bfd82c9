/*
 * Shows each Category as one CheckedTextView row with its name, checked only at the selected
 * index. The base class wires row clicks, and binding reads the item and that index.
 */
package ru.pelrorex.modules.core.ui.adapters.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.storage.model.Category;
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter;

public class CategoriesAdapter extends BaseAdapter<Category> {
    /**
     * Starts at 0, so the first row is checked until another index is set.
     */
    private int selectedItem;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View categoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(categoryView);
        setOnItemClickListenerInViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = getItem(position);

        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.name.setText(category.getName());

        if (position == selectedItem) {
            viewHolder.name.setChecked(true);
        } else {
            viewHolder.name.setChecked(false);
        }
    }

    /**
     * Stores the index without redrawing; CategorySwitcher calls notifyDataSetChanged afterwards.
     */
    public void setSelectedCategory(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        protected CheckedTextView name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The item_category root must be a CheckedTextView, or this cast throws
            // ClassCastException.
            name = (CheckedTextView) itemView;
        }
    }
}
