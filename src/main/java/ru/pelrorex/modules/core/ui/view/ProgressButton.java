/*
 * Button that can show a progress bar as its background. An inner drawable paints a rounded
 * background and an accent fill whose width follows an animated fraction. setProgress below 1
 * installs that drawable, animates the fill and disables the button. setProgress(1) animates to
 * full, then restores the original background and enables the button when the animation ends.
 * Colours come from resources unless the pb_background_color or pb_fill_color attribute overrides
 * them.
 */
package ru.pelrorex.modules.core.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.R;

public class ProgressButton extends AppCompatButton {

	/**
	 * Length of each progress animation in milliseconds.
	 */
	public static final int DURATION = 200;
	private Paint backgroundPaint;
	private Paint fillPaint;
	private int backgroundColor;
	private int fillColor;
	/**
	 * Last requested fraction, 0 to 1; animatedProgress holds the value currently drawn.
	 */
	private float progress = 0;
	private ValueAnimator valueAnimator;
	private ProgressButtonDrawable backgroundDrawable;
	private Drawable defaultBackground;
	private float animatedProgress = 0;
	private float cornerRadius;

	public ProgressButton(Context context) {
		super(context);
		init(null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		backgroundColor = ContextCompat.getColor(getContext(), R.color.text_gray);
		fillColor = ContextCompat.getColor(getContext(), R.color.accent);

		// A fixed 2dp radius in pixels, e.g. 6 px at density 3.
		cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics());

		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs,
					R.styleable.ProgressButton);
			backgroundColor = array.getColor(R.styleable.ProgressButton_pb_background_color,
					backgroundColor);
			fillColor = array.getColor(R.styleable.ProgressButton_pb_fill_color, fillColor);
			array.recycle();
		}

		// Captured before the progress drawable replaces it, so it can be restored at completion;
		// the button therefore starts out showing the empty progress bar.
		defaultBackground = getBackground();

		backgroundDrawable = new ProgressButtonDrawable();
		setProgressBackground();
		backgroundDrawable.invalidateSelf();

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.FILL);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(fillColor);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	public void setProgress(float percents) {
		// Only exactly 1 counts as completion; a value like 0.999 leaves the button disabled.
		if (Float.compare(percents, 1) == 0) {
			animateProgress(progress, percents, true);
		} else {
			if (getBackground() == null || getBackground() != backgroundDrawable) {
				setProgressBackground();
			}
			animateProgress(progress, percents, false);
			backgroundDrawable.invalidateSelf();
			setEnabled(false);
		}
	}

	public void setProgress(int current, int total) {
		// e.g. 3 of 4 gives 0.75.
		setProgress((float) current / (float) total);
	}

	private void animateProgress(float from, float to, boolean setDefaultInTheEnd) {
		// A repeated target is ignored. progress is set before the animation runs, so the next
		// call starts from the last target rather than from the drawn value.
		if (Float.compare(progress, to) == 0) {
			return;
		}
		progress = to;
		if (valueAnimator != null && valueAnimator.isRunning()) {
			valueAnimator.cancel();
		}
		valueAnimator = ValueAnimator.ofFloat(from, to);
		valueAnimator.setDuration(DURATION);
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Only a completion run restores the default background and re-enables the button.
				if (setDefaultInTheEnd) {
					setDefaultBackground();
					setEnabled(true);
				}
			}
		});
		valueAnimator.addUpdateListener(animation -> {
			animatedProgress = (float) animation.getAnimatedValue();
			backgroundDrawable.invalidateSelf();
		});
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valueAnimator.start();
	}

	private void setProgressBackground() {
		setBackground(backgroundDrawable);
	}

	private void setDefaultBackground() {
		setBackground(defaultBackground);
	}

	private class ProgressButtonDrawable extends Drawable {


		@Override
		public int getOpacity() {
			return PixelFormat.OPAQUE;
		}

		@Override
		public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

		}

		@Override
		public void setColorFilter(@Nullable ColorFilter colorFilter) {

		}

		@Override
		public void draw(@NonNull Canvas canvas) {
			Rect bounds = getBounds();
			canvas.drawRoundRect(new RectF(bounds),
					cornerRadius,
					cornerRadius,
					backgroundPaint);

			// The fill's right edge is the width times the drawn fraction, e.g. 300 px at 0.5 ends
			// at 150 px.
			canvas.drawRoundRect(
					new RectF(bounds.left, bounds.top, (bounds.right - bounds.left) * animatedProgress, bounds.bottom),
					cornerRadius,
					cornerRadius,
					fillPaint);
		}
	}
}
