/*
 * Displays one goal row, inflated from a home or guest layout chosen by goal.isGuestTeam. The row
 * shows the formatted minute, the scorer and one text line per assistant. Tapping the row sends
 * the goal's tag id to the callback. The goal is public and final, so GoalsBoard can compare a
 * row's goal with incoming data.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.Goal;
import ru.pelrorex.modules.utils.text.StringUtils;

public class GoalView extends RelativeLayout implements View.OnClickListener {

	public final Goal goal;

	private final Callback callback;

	private TextView minuteText;
	private TextView playerText;
	private ViewGroup assistantGroup;

	public GoalView(Context context, Callback callback, Goal goal) {
		super(context);
		this.callback = callback;
		this.goal = goal;
		inflate(context, goal.isGuestTeam() ? R.layout.view_match_online_goal_guest : R.layout.view_match_online_goal_home, this);
		minuteText = findViewById(R.id.goal_view_minute);
		playerText = findViewById(R.id.goal_view_player);
		assistantGroup = findViewById(R.id.goal_view_assistants);
		setOnClickListener(this);
		scatter(goal);
	}

	private void scatter(Goal goal) {
		String minuteStr;
		// Guest goals put the space after the minute and home goals put it before, matching the
		// mirrored layouts; 6 is only the builder's starting capacity.
		if (goal.isGuestTeam()) {
			minuteStr = StringUtils.formatMinutes(new StringBuilder(6), goal.getMinute()).append(' ').toString();
		} else {
			minuteStr = StringUtils.formatMinutes(new StringBuilder(6).append(' '), goal.getMinute()).toString();
		}
		minuteText.setText(minuteStr);
		if (goal.isPenalty()) {
			// A penalty shows the name followed by " (п)", and the own-goal formatting below is
			// not applied to it.
			playerText.setText(String.format(Locale.US, "%1$s (п)", goal.getPlayerName()));
		} else {
			playerText.setText(StringUtils.formatAutogoal(goal.getPlayerName(), goal.isAutogoal()));
		}
		String[] assistants = goal.getAssistants();
		int length = assistants.length;
		// An empty array adds no assistant lines; scatter runs only from the constructor, so the
		// lines are never duplicated.
		if (length > 0) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			for (String assistant : assistants) {
				TextView base = (TextView) inflater.inflate(R.layout.view_goal_assistant, assistantGroup, false);
				base.setText(assistant);
				assistantGroup.addView(base);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// With a null callback, clicks are ignored.
		if (callback != null) {
			callback.onPlayerClick(goal.getTagId());
		}
	}

	public interface Callback {

		void onPlayerClick(long id);
	}
}
