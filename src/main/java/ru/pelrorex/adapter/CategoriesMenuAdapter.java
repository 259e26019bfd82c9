/*
 * Supplies the action bar navigation spinner with category names. The closed spinner always shows
 * the category the action bar currently has selected, and the drop-down rows show each category by
 * position. Item ids are the categories' own ids.
 */
package ru.pelrorex.adapter;

import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.category.object.CategoryData;

public class CategoriesMenuAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, not copied, and a null list counts as empty.
     */
    private final List<CategoryData> categories;
    private ActionBar actionBar;

    public CategoriesMenuAdapter(ActionBar actionBar, List<CategoryData> categories) {
        super(actionBar.getThemedContext(), android.R.layout.simple_spinner_dropdown_item);

        this.inflater = LayoutInflater.from(actionBar.getThemedContext());
        this.actionBar = actionBar;

        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the category name, not the CategoryData object; null only when the list is
        // empty.
        return getCount() == 0 ? null : categories.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        // Returns a fixed fallback id, 208, when the list is empty or the position is past its
        // end; otherwise the category's own id. Negative positions are not covered.
        return getCount() == 0 || position > getCount() - 1 ? 208 : categories.get(position).getId();
    }

    private class HeadItemHolder {
        TextView headName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HeadItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_action_bar_spinner_list_item,
                    parent, false);
            holder = new HeadItemHolder();
            holder.headName = (TextView) convertView.findViewById(R.id.spinner_item_text);
            convertView.setTag(holder);
        } else {
            holder = (HeadItemHolder) convertView.getTag();
        }

        // The position argument is ignored here. The closed spinner shows the action bar's
        // selected navigation index, so it must be within the list.
        final int itemPosition = actionBar.getSelectedNavigationIndex();
        holder.headName.setText(categories.get(itemPosition).getName());

        return convertView;
    }

    private class DropdownItemHolder {
        TextView dropdownName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropdownItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_action_bar_dropdown_spinner_item,
                    parent, false);
            holder = new DropdownItemHolder();
            holder.dropdownName = (TextView) convertView.findViewById(R.id.list_item_text);
            convertView.setTag(holder);
        } else {
            holder = (DropdownItemHolder) convertView.getTag();
        }

        // View reuse relies on the holder in the view tag: a recycled view's TextView is found
        // again without calling findViewById.
        holder.dropdownName.setText(categories.get(position).getName());
        return convertView;
    }
}
