/*
 * Lists tournaments as expandable groups with child rows, mixed with match-of-the-day, betting
 * match and divider rows. View types are layout ids: those three known row kinds get their own
 * holders bound through bindData. Every other type uses the inner ViewHolder, which binds a
 * GroupItem, or otherwise a ChildItem. Clicks on those rows reach onItemClick, which either
 * reports a tournament id through Callback or expands and collapses a group by inserting or
 * removing its children directly after it.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback;
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.holders.DividerViewHolder;
import ru.pelrorex.modules.core.ui.items.DividerItem;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.CustomItemAdapter;
import ru.pelrorex.modules.match.legacy.ui.holders.BaseMatchViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.MatchBettingViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.MatchOfDayExpandableViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem;
import ru.pelrorex.modules.match.legacy.ui.items.statistics.ChildItem;
import ru.pelrorex.modules.match.legacy.ui.items.statistics.GroupItem;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentsStatAdapter extends BaseItemAdapter<Item> implements CustomItemAdapter {

    public interface Callback {

        /**
         * Receives a child's tournament id, or the id of a group that has no children.
         */
        void onTournamentClick(long tournamentId);
    }

    private final ShowAdHolder showAdHolder;
    private final ApplicationConfig appConfig;
    private final LoadImageCallback loadImageCallback;
    private final MatchItemCallback matchCallback;
    private final LinkCallback linkCallback;
    /**
     * Built once per adapter from the context and shared by every betting match holder.
     */
    private final BaseMatchViewHolder.SharedInfo matchSharedInfo;
    private final Callback callback;

    public TournamentsStatAdapter(
            Context context,
            ShowAdHolder showAdHolder,
            ApplicationConfig appConfig,
            Callback callback,
            LoadImageCallback loadImageCallback,
            MatchItemCallback matchCallback,
            LinkCallback linkCallback
    ) {
        this.callback = callback;
        this.showAdHolder = showAdHolder;
        this.appConfig = appConfig;
        this.loadImageCallback = loadImageCallback;
        this.matchCallback = matchCallback;
        this.linkCallback = linkCallback;

        this.matchSharedInfo = new BaseMatchViewHolder.SharedInfo(context);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType, parent, false);
        if (viewType == MatchOfDayExpandableItem.VIEW_TYPE) {
            return new MatchOfDayExpandableViewHolder(view, showAdHolder, appConfig, loadImageCallback, matchCallback, linkCallback);
        } else if (viewType == MatchItem.VIEW_TYPE_MATCH_BETTING) {
            return new MatchBettingViewHolder(view, matchSharedInfo, matchCallback, linkCallback);
        } else if (viewType == DividerItem.VIEW_TYPE) {
            return new DividerViewHolder(view);
        } else {
            // Any remaining type gets the inner ViewHolder; onBindViewHolder then treats the row
            // as a group or a child.
            return new ViewHolder(inflater.inflate(viewType, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        int viewType = item.getViewType();
        // These three types bind through bindData, which relies on onCreateViewHolder having made
        // a BaseItemHolder for each of them.
        if (viewType == MatchOfDayExpandableItem.VIEW_TYPE
                || viewType == MatchItem.VIEW_TYPE_MATCH_BETTING
                || viewType == DividerItem.VIEW_TYPE) {
            ((BaseItemHolder<Item>) holder).bindData(item);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Any type other than the group type is cast to ChildItem, so only groups and children may
        // reach this branch.
        if (viewType == GroupItem.VIEW_TYPE) {
            viewHolder.bind((GroupItem) item);
        } else {
            viewHolder.bind((ChildItem) item);
        }
    }

    /**
     * Group toggle example: clicking a collapsed group at position 3 with 2 children inserts them
     * at positions 4 and 5; the next click removes 2 items starting at 4. This works only while
     * expanded children sit directly after their group and the child count stays unchanged.
     */
    private void onItemClick(int position) {
        Item item = getItem(position);
        if (item instanceof ChildItem) {
            callback.onTournamentClick(((ChildItem) item).getTournamentId());
        } else if (item instanceof GroupItem) {
            GroupItem groupItem = (GroupItem) item;
            if (groupItem.getChildCount() > 0) {
                if (groupItem.isExpanded()) {
                    removeItems(position + 1, groupItem.getChildCount());
                } else {
                    insertItems(Arrays.asList(groupItem.getChildren()), position + 1);
                }
                // The flag flips after the list change, and the group row is rebound so its arrow
                // matches the new state.
                groupItem.setExpanded(!groupItem.isExpanded());
                notifyItemChanged(position);
            } else if (groupItem.getGroupId() > 0) {
                callback.onTournamentClick(groupItem.getGroupId());
            }
        }
    }

    /**
     * Serves both group and child rows; only group rows fill the flags and the expand button.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewGroup flagGroup;
        private TextView nameView;
        private View expandButton;

        public ViewHolder(View itemView) {
            super(itemView);
            flagGroup = (ViewGroup) Views.find(itemView, R.id.flags);
            nameView = (TextView) Views.find(itemView, R.id.name);
            expandButton = itemView.findViewById(R.id.button_expand);
            itemView.setOnClickListener(this);
        }

        public void bind(GroupItem item) {
            HolderExtensions.bindFlags(flagGroup, item.getFlagIds());
            nameView.setText(item.getName());

            boolean hasChildren = item.getChildCount() > 0;
            expandButton.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
            if (hasChildren) {
                // The arrow shows the collapse icon while the group is expanded and the expand
                // icon while it is collapsed.
                expandButton.setBackgroundResource(item.isExpanded() ? R.drawable.ic_arrow_collapse : R.drawable.ic_arrow_expand);
            }
        }

        public void bind(ChildItem item) {
            nameView.setText(item.getName());
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getBindingAdapterPosition();
            // NO_POSITION comes back when the holder has no current adapter position, for example
            // while its row is being removed, so such clicks are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClick(adapterPosition);
            }
        }
    }
}
