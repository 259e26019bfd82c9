/*
 * Turns schedule items into sport header rows and event rows. The view type itself is inflated as
 * a layout resource, and the holder is chosen by comparing the view type with each item class's
 * VIEW_TYPE.
 */
package ru.pelrorex.modules.olympics.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.olympics.ui.holders.ScheduleEventViewHolder;
import ru.pelrorex.modules.olympics.ui.holders.ScheduleSportHolder;
import ru.pelrorex.modules.olympics.ui.items.ScheduleEventItem;
import ru.pelrorex.modules.olympics.ui.items.ScheduleItem;
import ru.pelrorex.modules.olympics.ui.items.ScheduleSportItem;

public class ScheduleAdapter extends BaseItemAdapter<ScheduleItem> {

    /**
     * The same object is handed to every event holder this adapter creates, and the adapter never
     * calls it itself.
     */
    private ScheduleEventViewHolder.CalendarToggleCallback callback;

    public ScheduleAdapter(ScheduleEventViewHolder.CalendarToggleCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == ScheduleSportItem.VIEW_TYPE) {
            return new ScheduleSportHolder(itemView);
        } else if (viewType == ScheduleEventItem.VIEW_TYPE) {
            // Event rows built here pass true as the holder's flag, while the team list passes
            // false for the same holder.
            return new ScheduleEventViewHolder(itemView, true, callback);
        } else {
            return null;
        }
    }
}
