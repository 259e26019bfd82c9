/*
 * Shows a mixed list of section headers and tournament rows in a RecyclerView, picking a holder by
 * each Item's view type. onCreateViewHolder inflates a layout straight from the view type and
 * builds either a SectionHolder or a SidebarTournamentItemHolder. The tournament holder gets the
 * shared ImageLoader and CheckCallback, so check changes on any row reach the owning fragment.
 * onBindViewHolder casts the item and the holder to the pair that matches that same view type.
 */
package ru.pelrorex.etalon_sport.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.etalon_sport.ui.adapters.holders.SectionHolder;
import ru.pelrorex.etalon_sport.ui.adapters.holders.SidebarTournamentItemHolder;
import ru.pelrorex.etalon_sport.ui.fragments.SidebarTournamentsFragment;
import ru.pelrorex.etalon_sport.ui.items.SectionItem;
import ru.pelrorex.etalon_sport.ui.items.SidebarTournamentItem;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public class SidebarTournamentsAdapter extends BaseItemAdapter<Item> {

    private ImageLoader imageLoader;
    private SidebarTournamentsFragment.CheckCallback callback;

    public SidebarTournamentsAdapter(ImageLoader imageLoader, SidebarTournamentsFragment.CheckCallback callback) {
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    // view types are the layout resource ids of the items
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation happens before the switch, so a view type outside the two cases below is still
        // inflated and then rejected with IllegalArgumentException.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseItemHolder holder;
        switch (viewType) {
            case 2131558930:
                holder = new SectionHolder(view);
                break;
            case 2131558883:
                holder = new SidebarTournamentItemHolder(view, imageLoader, callback);
                break;
            default:
                throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }
        // Click wiring is attached once, when the holder is created, rather than on every bind.
        setOnItemClickListenerInViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Item item = getItem(position);
        // The casts depend on the holder having been created for this item's view type. A view
        // type that matches neither case binds nothing.
        switch (item.getViewType()) {
            case 2131558930:
                ((SectionHolder) viewHolder).bindData((SectionItem) item);
                break;
            case 2131558883:
                SidebarTournamentItem sidebarTournamentItem = (SidebarTournamentItem) item;
                ((SidebarTournamentItemHolder) viewHolder).bindData(sidebarTournamentItem);
                break;
        }
    }
}
