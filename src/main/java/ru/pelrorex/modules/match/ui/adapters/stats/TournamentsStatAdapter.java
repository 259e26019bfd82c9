/*
 * Shows tournaments as a two-level list in one flat item list. Group rows can be expanded, which
 * inserts their children right after them. A tap goes from the ViewHolder's listener to
 * onItemClick. A row with a positive id is reported to the callback as a tournament click. A group
 * without one toggles its children in or out of the list. The group's expanded flag is the only
 * record of whether its children are in the list, so it has to stay in step with those inserts and
 * removals.
 */
package ru.pelrorex.modules.match.ui.adapters.stats;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.base.CustomItemAdapter;
import ru.pelrorex.modules.match.ui.items.statistics.ChildItem;
import ru.pelrorex.modules.match.ui.items.statistics.GroupItem;
import ru.pelrorex.modules.match.util.HolderExtensions;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentsStatAdapter extends BaseItemAdapter<Item> implements CustomItemAdapter {

    private final Callback callback;

    public TournamentsStatAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type doubles as the layout id, and one holder class serves both group and child
        // rows.
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        Item item = getItem(position);

        ViewHolder holder = (ViewHolder) vh;

        // Any item that is not a group is cast to ChildItem.
        if (item.getViewType() == GroupItem.VIEW_TYPE) {
            holder.bind((GroupItem) item);
        } else {
            holder.bind((ChildItem) item);
        }
    }

    private void onItemClick(int position) {
        Item item = getItem(position);

        // The id check runs before the group check, so a group with a positive id opens as a
        // tournament and never expands.
        if (item.getId() > 0) {
            callback.onTournamentClick(item.getId());
        } else if (item.getViewType() == GroupItem.VIEW_TYPE) {
            GroupItem groupItem = (GroupItem) item;

            if (groupItem.getChildCount() > 0) {
                if (groupItem.isExpanded()) {
                    // Collapsing removes exactly getChildCount rows after the group. For example,
                    // a group at position 3 with 2 children removes positions 4 and 5. This relies
                    // on those rows still being its children.
                    removeItems(position + 1, groupItem.getChildCount());
                } else {
                    insertItems(Arrays.asList(groupItem.getChildren()), position + 1);
                }

                // The flag flips only after the list change, so the branch above reads the old
                // state. notifyItemChanged rebinds the group so its arrow icon matches the new
                // state.
                groupItem.setExpanded(!groupItem.isExpanded());
                notifyItemChanged(position);
            }
        }
    }

    public interface Callback {
        void onTournamentClick(long tournamentId);
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewGroup flagGroup;
        private TextView nameView;
        private View expandButton;

        public ViewHolder(View itemView) {
            super(itemView);

            flagGroup = Views.find(itemView, R.id.flags);
            nameView = Views.find(itemView, R.id.name);
            expandButton = itemView.findViewById(R.id.button_expand);

            itemView.setOnClickListener(this);
        }

        public void bind(GroupItem item) {
            HolderExtensions.bindFlags(flagGroup, item.getFlagIds());
            nameView.setText(item.getName());

            boolean hasChildren = item.getChildCount() > 0;
            expandButton.setVisibility(hasChildren ? View.VISIBLE : View.GONE);

            if (hasChildren) {
                expandButton.setBackgroundResource(item.isExpanded() ? R.drawable.ic_arrow_collapse : R.drawable.ic_arrow_expand);
            }
        }

        /**
         * Child rows set only the name and leave the flag group and the expand button untouched.
         */
        public void bind(ChildItem item) {
            nameView.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder is being removed or a layout
            // is pending, so taps in that window are ignored.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position);
            }
        }
    }
}
