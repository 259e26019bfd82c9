/*
 * Row that shows one goal: the minute, the scorer formatted with the goal's autogoal flag, and any
 * assistants. The constructor picks a guest or home layout, binds the goal once, and makes the
 * whole row report the goal's tag id on click. GoalsBoard reads the public goal field to compare
 * existing rows with incoming goals.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Goal;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class GoalView extends RelativeLayout implements View.OnClickListener {

    private final Callback callback;
    public final Goal goal;

    private TextView minuteText;
    private TextView playerText;
    private ViewGroup assistantGroup;

    public GoalView(Context context, Callback callback, Goal goal) {
        super(context);
        this.callback = callback;

        this.goal = goal;
        // The layout is chosen before the views are looked up, so both layouts must define the
        // same view ids.
        inflate(context, goal.isGuestTeam() ? R.layout.view_match_online_goal_guest : R.layout.view_match_online_goal_home, this);

        minuteText = Views.find(this, R.id.goal_view_minute);
        playerText = Views.find(this, R.id.goal_view_player);
        assistantGroup = Views.find(this, R.id.goal_view_assistants);

        setOnClickListener(this);

        scatter(goal);
    }

    private void scatter(Goal goal) {
        String minute;
        // Guest goals get the space after the minute and home goals get it before; the 6 is only
        // the builder's starting capacity.
        if (goal.isGuestTeam()) {
            minute = TextUtils.formatMinutes(new StringBuilder(6), goal.getMinute()).append(' ').toString();
        } else {
            minute = TextUtils.formatMinutes(new StringBuilder(6).append(' '), goal.getMinute()).toString();
        }
        minuteText.setText(minute);
        playerText.setText(TextUtils.formatAutogoal(goal.getPlayerName(), goal.isAutogoal()));

        String[] assistants = goal.getAssistants();
        // The assistants array must not be null; an empty array adds no views.
        if (assistants.length > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String assistant : assistants) {
                TextView view = (TextView) inflater.inflate(R.layout.view_goal_assistant, assistantGroup, false);
                view.setText(assistant);
                assistantGroup.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null callback is allowed and makes the row do nothing on click.
        if (callback != null) {
            callback.onPlayerClick(goal.getTagId());
        }
    }

    public interface Callback {
        void onPlayerClick(long id);
    }

}
