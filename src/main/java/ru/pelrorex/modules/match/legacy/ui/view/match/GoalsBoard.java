/*
 * Shows a vertical list of GoalView rows with a divider line drawn down the horizontal centre.
 * scatter syncs the children with a goal list. It drops extra rows, keeps the leading rows whose
 * goals still match, removes every row from the first mismatch on, and appends new rows for the
 * remaining goals.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.Goal;

public class GoalsBoard extends LinearLayout {

	private Paint linePaint;

	private GoalView.Callback callback;

	public GoalsBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		Resources res = context.getResources();
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Setting the stroke width to the density gives a line one dp wide.
		linePaint.setStrokeWidth(res.getDisplayMetrics().density);
		int lineColor = ResourcesCompat.getColor(res, R.color.divider, null);
		linePaint.setColor(lineColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = canvas.getWidth() / 2f;
		float startY = 0f;
		float stopY = canvas.getHeight();
		canvas.drawLine(x, startY, x, stopY, linePaint);
	}

	public void setCallback(GoalView.Callback callback) {
		this.callback = callback;
	}

	public void scatter(List<Goal> goals) {
		int childCount = getChildCount();
		int goalsLength = goals.size();
		if (childCount > goalsLength) { //goals removed
			removeViews(goalsLength, childCount - goalsLength);
			childCount = goalsLength;
		}
		// Example: rows [A,B,C,D] and goals [A,X,C] are first trimmed to 3 rows; the mismatch at
		// index 1 removes B and C, and then X and C are appended.
		for (int i = 0; i < childCount; i++) {
			GoalView base = (GoalView) getChildAt(i);
			Goal goal = goals.get(i);
			if (!base.goal.equals(goal)) {
				removeViews(i, childCount - i);
				childCount = i;
				break;
			}
		}
		Context context = getContext();
		for (int i = childCount; i < goalsLength; i++) { //new goals added
			// New rows take the callback current at this call; a later setCallback does not reach
			// rows that already exist.
			GoalView view = new GoalView(context, callback, goals.get(i));
			addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
