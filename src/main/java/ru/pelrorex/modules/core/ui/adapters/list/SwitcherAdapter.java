/*
 * Lists SwitcherItem rows, each a single checkable text view, with at most one position shown as
 * checked. Each view holder gets the base adapter's click listener when it is created.
 * onBindViewHolder sets the row text from a string resource or from plain text, and checks the row
 * whose position equals selectedItem.
 */
package ru.pelrorex.modules.core.ui.adapters.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.items.SwitcherItem;
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter;

public class SwitcherAdapter extends BaseAdapter<SwitcherItem> {

    /**
     * Starts at 0, so the first row shows as checked until setSelectedItem is called.
     */
    private int selectedItem;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switcher, parent, false);
        final SwitcherViewHolder viewHolder = new SwitcherViewHolder(view);
        setOnItemClickListenerInViewHolder(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SwitcherItem item = getItem(position);
        SwitcherViewHolder viewHolder = (SwitcherViewHolder) holder;

        // A resource id of -1 means the item has none, and its plain text is shown instead.
        if (item.getTextResId()!= -1) {
            viewHolder.name.setText(item.getTextResId());
        } else {
            viewHolder.name.setText(item.getText());
        }

        viewHolder.name.setChecked(position == selectedItem);
    }

    /**
     * This only stores the index. The checkmark moves only after the rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedItem(final int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public class SwitcherViewHolder extends RecyclerView.ViewHolder {

        protected CheckedTextView name;

        public SwitcherViewHolder(final View view) {
            super(view);
            // The item_switcher layout's root view must be a CheckedTextView, or this cast throws.
            name = (CheckedTextView) view;
        }
    }
}
