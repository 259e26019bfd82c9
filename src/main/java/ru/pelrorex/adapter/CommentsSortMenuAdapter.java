/*
 * Supplies the comment-sort spinner in the action bar with three fixed options: newest first,
 * likes rising and likes falling. The closed spinner shows the action bar's selected option, and
 * the drop-down lists all three by position.
 */
package ru.pelrorex.adapter;

import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ru.pelrorex.R;

public class CommentsSortMenuAdapter extends ArrayAdapter {

    private ActionBar mActionBar;
    private LayoutInflater mInflater;

    public CommentsSortMenuAdapter(ActionBar actionBar) {
        super(actionBar.getThemedContext(), android.R.layout.simple_spinner_dropdown_item);
        this.mActionBar = actionBar;
        this.mInflater = LayoutInflater.from(actionBar.getThemedContext());
    }

    /**
     * Index order is the sort choice order: 0 is newest first, 1 is likes rising, 2 is likes
     * falling. The array length is the item count.
     */
    private int[] mCommentsSortResources = new int[]{R.string.new_first, R.string.growth_of_likes, R.string.decrease_of_likes};

    @Override
    public int getCount() {
        return mCommentsSortResources.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the string resource id itself, not the text; getItemId returns the same id.
        return mCommentsSortResources[position];
    }

    @Override
    public long getItemId(int position) {
        return mCommentsSortResources[position];
    }

    private class HeadItemHolder {
        public TextView textName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeadItemHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.widget_action_bar_spinner_list_item,
                    parent, false);
            holder = new HeadItemHolder();
            holder.textName = (TextView) convertView.findViewById(R.id.spinner_item_text);
            convertView.setTag(holder);
        } else {
            holder = (HeadItemHolder) convertView.getTag();
        }

        // Shows the label for the action bar's selected index, not for the position argument; that
        // index must be 0 to 2.
        final int itemPosition = mActionBar.getSelectedNavigationIndex();
        holder.textName.setText(mCommentsSortResources[itemPosition]);
        return convertView;
    }

    private class DropdownItemHolder {
        public TextView textName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropdownItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.widget_action_bar_dropdown_spinner_item,
                    parent, false);
            holder = new DropdownItemHolder();
            holder.textName = (TextView) convertView.findViewById(R.id.list_item_text);
            convertView.setTag(holder);
        } else {
            holder = (DropdownItemHolder) convertView.getTag();
        }

        // setText with an int treats it as a string resource id and loads the text.
        holder.textName.setText(mCommentsSortResources[position]);
        return convertView;
    }
}
