/*
 * Creates the row views for a RecyclerView list of tournament table items. onCreateViewHolder
 * inflates the layout whose resource id is the view type itself, then picks a holder class from
 * that same id: header, team or tournament row, footer, or banner ad. Binding is left entirely to
 * BaseItemAdapter.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.ads.framework.banner.BannerAdHolder;
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem;
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.adapters.holders.teamtable.TableHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamtable.TableTournamentFooterHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamtable.TableTournamentHeaderHolder;
import ru.pelrorex.modules.match.ui.items.teamtable.TableItem;
import ru.pelrorex.modules.match.ui.items.teamtable.TableTournamentFooterItem;
import ru.pelrorex.modules.match.ui.items.teamtable.TableTournamentHeaderItem;

public class TableAdapter extends BaseItemAdapter<Item> {

    private final LayoutInflater inflater;
    /**
     * Not final and set only by the two-argument constructor, so it stays null after the
     * Context-only constructor and TableHolder then receives null.
     */
    private TableHolder.Callback callback;

    public TableAdapter(Context context, TableHolder.Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    public TableAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type doubles as the layout resource id, so every view type an item reports must
        // name a layout; false leaves attaching the view to RecyclerView.
        View itemView = inflater.inflate(viewType, parent, false);
        BaseItemHolder holder;

        if (viewType == TableTournamentHeaderItem.VIEW_TYPE_HEADER_SIMPLE
                || viewType == TableTournamentHeaderItem.VIEW_TYPE_HEADER
                || viewType == TableTournamentHeaderItem.VIEW_TYPE_HEADER_KHL_NHL) {
            holder = new TableTournamentHeaderHolder(itemView);
        } else if (viewType == TableItem.VIEW_TYPE_TEAM
                || viewType == TableItem.VIEW_TYPE_TOURNAMENT
                || viewType == TableItem.VIEW_TYPE_TOURNAMENT_KHL_NHL) {
            holder = new TableHolder(itemView, callback);
            // Only table rows get the adapter's item-click listener; headers, footers and banners
            // are not wired to it.
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TableTournamentFooterItem.VIEW_TYPE
                || viewType == TableTournamentFooterItem.VIEW_TYPE_KHL_NHL) {
            holder = new TableTournamentFooterHolder(itemView);
        } else if (viewType == BannerAdItem.VIEW_TYPE) {
            holder = new BannerAdHolder(itemView);
        } else {
            // A view type outside the listed constants is treated as a programming error and
            // crashes instead of producing an empty row.
            throw new IllegalStateException();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
