/*
 * One row of the goals list for a single Goal, inflated from a home or a guest layout depending on
 * the scoring side. The constructor finds the minute, player and assist views and fills them once.
 * The goal stays public and final so GoalsBoard can compare it with new data. Tapping the row
 * reports the goal's tag id through the optional Callback.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Goal;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.text.TextUtils;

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
        inflate(context, goal.isGuestTeam() ? R.layout.item_match_goal_part_guest : R.layout.item_match_goal_part_home, this);
        minuteText = Views.find(this, R.id.tv_match_goal_part_minutes);
        playerText = Views.find(this, R.id.tv_match_goal_part_player);
        assistantGroup = Views.find(this, R.id.layout_match_goal_part_assists);
        setOnClickListener(this);
        scatter(goal);
    }

    private void scatter(Goal goal) {
        String minute;
        if (goal.isGuestTeam()) {
            // Guest rows put the space after the minute and home rows before it; the builder
            // starts with room for six characters.
            minute = TextUtils.formatMinutes(new StringBuilder(6), goal.getMinute()).append(' ').toString();
        } else {
            minute = TextUtils.formatMinutes(new StringBuilder(6).append(' '), goal.getMinute()).toString();
        }
        minuteText.setText(minute);
        // formatAutogoal receives both the name and the own-goal flag.
        playerText.setText(TextUtils.formatAutogoal(goal.getPlayerName(), goal.isAutogoal()));

        String[] assistants = goal.getAssistants();
        // With no assistants the group keeps only what the layout inflated, and no inflater is
        // created.
        if (assistants.length > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String assistant : assistants) {
                // Each assistant gets its own TextView, added in array order.
                TextView textView = (TextView) inflater.inflate(R.layout.item_match_goal_assistant, assistantGroup, false);
                textView.setText(assistant);
                assistantGroup.addView(textView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no callback was given.
        if (callback != null) {
            // The goal's tag id is what gets reported as the player id.
            callback.onPlayerClick(goal.getTagId());
        }
    }

    public interface Callback {
        void onPlayerClick(long playerId);
    }
}
