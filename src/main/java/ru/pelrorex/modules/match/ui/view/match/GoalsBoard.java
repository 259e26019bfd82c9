/*
 * Vertical list of GoalView rows with a divider line drawn down its centre. scatter updates the
 * list with little work: it keeps the leading run of rows whose goals equal the new list, removes
 * the rest, and appends views for the remaining goals. setCallback only affects rows created after
 * it is called.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.Goal;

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
        Resources resources = context.getResources();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A stroke width of one density unit gives a line about one dp thick on any screen.
        linePaint.setStrokeWidth(resources.getDisplayMetrics().density);
        linePaint.setColor(resources.getColor(R.color.divider));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = ((float) canvas.getWidth()) / 2;
        canvas.drawLine(cx, 0, cx, canvas.getHeight(), linePaint);
    }

    public void setCallback(GoalView.Callback callback) {
        this.callback = callback;
    }

    public void scatter(List<Goal> newGoals) {
        int oldChildCount = getChildCount();
        int newChildCount = newGoals.size();

        // Example: with 5 rows and 3 new goals, rows 3 and 4 are removed first.
        if (oldChildCount > newChildCount) {
            removeViews(newChildCount, oldChildCount - newChildCount);
            oldChildCount = newChildCount;
        }

        for (int i = 0; i < oldChildCount; i++) {
            GoalView goalView = (GoalView) getChildAt(i);
            Goal oldGoal = goalView.goal;
            Goal newGoal = newGoals.get(i);
            // At the first mismatch, that row and every row after it are dropped; with old goals
            // A, B, C and new goals A, X, C, only A is kept and X and C are rebuilt.
            if (!oldGoal.equals(newGoal)) {
                removeViews(i, oldChildCount - i);
                oldChildCount = i;
                break;
            }
        }

        final Context context = getContext();
        for (int i = oldChildCount; i < newChildCount; i++) {
            GoalView goalView = new GoalView(context, callback, newGoals.get(i));
            addView(goalView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
