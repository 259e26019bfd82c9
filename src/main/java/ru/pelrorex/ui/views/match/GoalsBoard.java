/*
 * Vertical list of GoalView rows with a divider line one density-independent pixel wide drawn down
 * its middle. scatter reconciles the current rows with a new goal list. It keeps the longest
 * leading run of rows whose goals are equal, removes everything after the first mismatch or past
 * the new size, and appends fresh rows for the remaining goals. Rows capture the callback when
 * they are created, so setCallback should come before scatter.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Goal;

public class GoalsBoard extends LinearLayout {

    private Paint linePaint;

    private GoalView.Callback callback;

    public GoalsBoard(Context context) {
        super(context);
    }

    public GoalsBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoalsBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // one density-independent pixel wide
        linePaint.setStrokeWidth(res.getDisplayMetrics().density);
        linePaint.setColor(res.getColor(R.color.divider));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs down the horizontal center of the canvas for its full height.
        float centerVertical = (float) canvas.getWidth() / 2;
        canvas.drawLine(centerVertical, 0, centerVertical, canvas.getHeight(), linePaint);
    }

    public void setCallback(GoalView.Callback callback) {
        this.callback = callback;
    }

    public void scatter(List<Goal> goals) {
        int viewCount = getChildCount();
        int goalCount = goals.size();
        // Rows beyond the new list size are dropped first, so the comparison below stays within
        // both lists.
        if (viewCount > goalCount) {
            removeViews(goalCount, viewCount - goalCount);
            viewCount = goalCount;
        }
        for (int i = 0; i < viewCount; i++) {
            GoalView goalView = (GoalView) getChildAt(i);
            Goal oldGoal = goalView.goal;
            Goal newGoal = goals.get(i);
            // Example: rows A, B, C and goals A, X, C, D: no trim since 3 < 4, the mismatch at
            // index 1 removes B and C, then X, C and D are added as new rows.
            if (!oldGoal.equals(newGoal)) {
                removeViews(i, viewCount - i);
                viewCount = i;
                break;
            }
        }
        Context context = getContext();
        for (int i = viewCount; i < goalCount; i++) {
            GoalView goalView = new GoalView(context, callback, goals.get(i));
            // Each new row fills the board's width and wraps its content height.
            addView(goalView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
