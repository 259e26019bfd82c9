/*
 * Builds the rows of a team line-up list from Item objects, each of which reports its own view
 * type. For each position the adapter reads that type, inflates the layout named by it, and wraps
 * the view in a player, section or header holder. Only player rows get the shared callback and the
 * base adapter's item click listener.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.adapters.holders.teamlineup.HeaderViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamlineup.PlayerViewHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamlineup.SectionViewHolder;
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpHeaderItem;
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem;
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpSectionItem;

public class TeamLineUpAdapter extends BaseItemAdapter<Item> {

    private final LayoutInflater inflater;
    private final PlayerViewHolder.Callback callback;

    public TeamLineUpAdapter(@NonNull Context context, PlayerViewHolder.Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        // This is set in the constructor because RecyclerView throws IllegalStateException if
        // stable ids are changed once observers are registered.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type doubles as a layout resource id, so each item's VIEW_TYPE must name a
        // layout. Passing false leaves attaching the row to RecyclerView.
        View view = inflater.inflate(viewType, parent, false);

        BaseItemHolder holder;
        if (viewType == TeamLineUpPlayerItem.VIEW_TYPE) {
            holder = new PlayerViewHolder(view, callback);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamLineUpSectionItem.VIEW_TYPE) {
            holder = new SectionViewHolder(view);
        } else if (viewType == TeamLineUpHeaderItem.VIEW_TYPE) {
            holder = new HeaderViewHolder(view);
        } else {
            throw new IllegalStateException("Can not create view holder, unsupported view type: " + viewType);
        }
        return holder;
    }

}
