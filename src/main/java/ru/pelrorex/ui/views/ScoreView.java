/*
 * Displays a score by drawing it entirely through a ScoreDrawable installed as the view's
 * background. The constructor reads styled attributes into the drawable's colours, corner radius,
 * dot geometry, placeholder size and optional text sizes. onSizeChanged keeps the drawable sized
 * to the view, and callers reach the drawable through getDrawable for any further changes.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import ru.pelrorex.R;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.util.ResourcesUtils;

public class ScoreView extends View {

	private ScoreDrawable scoreDrawable;

    /**
     * This constructor delegates to the attribute-taking constructors, so scoreDrawable is always
     * created.
     */
    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		scoreDrawable = new ScoreDrawable();
		ViewCompat.setBackground(this, scoreDrawable);
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScoreView, defStyle, 2131296622);
		scoreDrawable.setForegroundColor(ta.getColor(3, Color.WHITE));
		scoreDrawable.setBackgroundColor(ta.getColor(2, Color.BLACK));
		scoreDrawable.setProgressColor(ta.getColor(4, Color.BLUE));
		scoreDrawable.setCornerRadius(ta.getDimension(0, 0));
		// The attribute is halved before use, so a dimension of 12px gives a dot radius of 6px.
		scoreDrawable.setDotRadius(ta.getDimension(5, 0) / 2);
		scoreDrawable.setDotParentOffset(ta.getDimension(6, 0));
		scoreDrawable.setPlaceholderSize(ta.getDimension(7, 0), ta.getDimension(8, 0));
		// A missing attribute yields -1, which skips the block; resource ids are positive, so any
		// array that is set passes the check.
		final int arrayResId = ta.getResourceId(1, -1);
		if (arrayResId >= 0) {
			final TypedArray textSizes = context.getResources().obtainTypedArray(arrayResId);
			scoreDrawable.setTextSizes(ResourcesUtils.dpToPx(textSizes, 0.0F));
			// Recycled only after dpToPx returns, since the helper is handed the live array.
			textSizes.recycle();
		}
		ta.recycle();
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passes every new size to the drawable so it draws at the view's current width and
		// height.
		scoreDrawable.setSize(w, h);
	}

	public ScoreDrawable getDrawable() {
		return scoreDrawable;
	}
}
