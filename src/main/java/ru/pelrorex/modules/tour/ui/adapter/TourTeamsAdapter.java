/*
 * Provides a RecyclerView adapter in which each created view gets a TourTeamHolder. The holder
 * wraps a freshly inflated ItemTourTeamsBinding and receives the one callback passed to the
 * constructor. Binding data to holders is left to BaseItemAdapter.
 */
package ru.pelrorex.modules.tour.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.tour.databinding.ItemTourTeamsBinding;
import ru.pelrorex.modules.tour.ui.holder.TourTeamHolder;

public class TourTeamsAdapter extends BaseItemAdapter<Item> {
    private final LayoutInflater inflater;
    private final TourTeamHolder.Callback callback;

    /**
     * Static, so a single value is shared by every TourTeamsAdapter instance and survives adapter
     * recreation. This class only initialises it to 0.
     */
    public static int selectedPosition = 0;

    public TourTeamsAdapter(Context context, TourTeamHolder.Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated with attachToParent false because RecyclerView attaches the
        // holder's view itself.
        return new TourTeamHolder(ItemTourTeamsBinding.inflate(inflater, parent, false), callback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
