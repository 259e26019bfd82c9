/*
 * Builds rows for a team screen that mixes sport headers, a team medals block and schedule events.
 * Each view type is used as the layout to inflate, and the holder is picked by matching the view
 * type against the item classes' VIEW_TYPE values.
 */
package ru.pelrorex.modules.olympics.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.olympics.ui.holders.ScheduleEventViewHolder;
import ru.pelrorex.modules.olympics.ui.holders.ScheduleSportHolder;
import ru.pelrorex.modules.olympics.ui.holders.TeamMedalsHolder;
import ru.pelrorex.modules.olympics.ui.items.ScheduleEventItem;
import ru.pelrorex.modules.olympics.ui.items.ScheduleSportItem;
import ru.pelrorex.modules.olympics.ui.items.TeamMedalsItem;

public class TeamAdapter extends BaseItemAdapter<Item> {

    /**
     * Given to every event holder created here, so all of them share this one object.
     */
    private ScheduleEventViewHolder.CalendarToggleCallback callback;

    public TeamAdapter(ScheduleEventViewHolder.CalendarToggleCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == ScheduleSportItem.VIEW_TYPE) {
            return new ScheduleSportHolder(itemView);
        } else if (viewType == TeamMedalsItem.VIEW_TYPE) {
            return new TeamMedalsHolder(itemView);
        } else if (viewType == ScheduleEventItem.VIEW_TYPE) {
            // Event rows here pass false as the holder's flag, whereas the schedule list passes
            // true.
            return new ScheduleEventViewHolder(itemView, false, callback);
        } else {
            return null;
        }
    }
}
