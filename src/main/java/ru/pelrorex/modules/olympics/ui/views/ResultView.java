/*
 * A LinearLayout that inflates view_schedule_result into itself and keeps its four child views.
 * setResult fills them from one ScheduleEventData.Result, and looks up the flag through Countries
 * only when flags are shown.
 */
package ru.pelrorex.modules.olympics.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.olympics.R;
import ru.pelrorex.modules.olympics.model.ScheduleEventData;

/**
 * One result of a schedule event: the place, the country's flag (where the list shows flags), who
 * took it and the result.
 */
public class ResultView extends LinearLayout {

    private final TextView place;
    private final ImageView flag;
    private final TextView winner;
    private final TextView result;

    public ResultView(Context context) {
        super(context);
        // With attachToRoot set to true, this view becomes the parent of the inflated layout, so
        // the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_schedule_result, this, true);
        place = findViewById(R.id.place);
        flag = findViewById(R.id.flag);
        winner = findViewById(R.id.winner);
        result = findViewById(R.id.result);
    }

    public void setResult(ScheduleEventData.Result value, int finalTypeId, boolean showFlags) {
        place.setText(String.valueOf(value.getPlace()));
        // GONE rather than INVISIBLE frees the flag's space when flags are off. Setting visibility
        // in both branches resets a view that had the other state before.
        if (showFlags) {
            flag.setVisibility(View.VISIBLE);
            flag.setImageResource(Countries.get(value.getCountryId()).flagResId);
        } else {
            flag.setVisibility(View.GONE);
        }
        winner.setText(value.getName());
        result.setText(value.getValue());
    }
}
