/*
 * Shows an expandable two-level list of tournament groups and their children in a RecyclerView.
 * Rows are told apart by comparing their view type, which is also the inflated layout, with
 * GROUP_LAYOUT. Every row uses one ViewHolder that forwards clicks to onItemClick. A click on an
 * item with a positive id is reported to the callback. Otherwise, a group with children is toggled
 * by inserting its children below it or removing them, so the adapter's list and each group's
 * expanded flag must stay in step.
 */
package ru.pelrorex.ui.adapter.stats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import ru.pelrorex.extensions.HolderExtensions;
import ru.pelrorex.ui.adapter.base.BaseItemAdapter;
import ru.pelrorex.ui.adapter.base.ItemAdapter;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.stats.ChildItem;
import ru.pelrorex.ui.items.stats.GroupItem;
import ru.pelrorex.ui.util.Views;

public class TournamentsAdapter extends BaseItemAdapter<Item> implements ItemAdapter {
    // layout of a group row
    private static final int GROUP_LAYOUT = 2130903288;

    private final Callback callback;

    public TournamentsAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // One holder class serves both row kinds; only the layout differs.
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Any type other than the group layout is cast to ChildItem.
        if (item.getViewType() == GROUP_LAYOUT)
            viewHolder.bind((GroupItem) item);
        else
            viewHolder.bind((ChildItem) item);
    }

    private void onItemClick(int position) {
        Item item = getItem(position);
        // The id check comes first, so a group with a positive id opens its tournament instead of
        // toggling.
        if (item.getId() > 0) {
            callback.onTournamentClick(item.getId());
        }
        else if (item.getViewType() == GROUP_LAYOUT) {
            GroupItem groupItem = (GroupItem) item;
            if (groupItem.getChildCount() <= 0) return;

            // Children sit right after their group. A group at position 3 with 4 children is
            // expanded by inserting at 4 and collapsed by removing 4 items starting at 4.
            if (groupItem.isExpanded())
                removeItems(position + 1, groupItem.getChildCount());
            else
                insertItems(position + 1, Arrays.asList(groupItem.getChildren()));
            // The flag is flipped after the list changes, and the group row is then rebound so its
            // icon matches.
            groupItem.setExpanded(!groupItem.isExpanded());
            notifyItemChanged(position);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewGroup flagGroup;
        private TextView nameView;
        private View expandButton;

        public ViewHolder(View itemView) {
            super(itemView);
            flagGroup = Views.find(itemView, 2131427787);
            nameView = Views.find(itemView, 2131427515);
            // Only used when binding a group row.
            expandButton = itemView.findViewById(2131427788);
            itemView.setOnClickListener(this);
        }

        public void bind(GroupItem item) {
            HolderExtensions.bindFlags(flagGroup, item.getFlagIds());
            nameView.setText(item.getName());

            boolean hasChildren = item.getChildCount() > 0;
            // Groups without children hide the button entirely.
            expandButton.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
            // expanded and collapsed icons
            if (hasChildren)
                expandButton.setBackgroundResource(item.isExpanded() ? 2130837917 : 2130837919);
        }

        public void bind(ChildItem item) {
            // Child rows set only the name; the flag group and expand button are left as the
            // layout defines them.
            nameView.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // -1 is RecyclerView's NO_POSITION, returned while the row is being removed or a
            // layout is pending, so such clicks are ignored.
            if (position != -1) {
                onItemClick(position);
            }
        }
    }

    public interface Callback {
        void onTournamentClick(long id);
    }
}
