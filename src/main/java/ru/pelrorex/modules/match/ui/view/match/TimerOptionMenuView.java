/*
 * Draws a timer icon in a fixed-size view with a circular progress arc around it. setProgress
 * takes a 0–100 value and redraws only when it changes. onSizeChanged centers the icon and fits
 * the arc's oval, and onDraw sweeps the arc clockwise from the top.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import ru.pelrorex.modules.match.R;

public class TimerOptionMenuView extends View {

	@BindDimen(R.dimen.match_timer_view_size)
	int viewSize;

	private Drawable icon;
	private Paint paint;
	private int progress;
	private float arcWidth;
	private RectF oval;

	public TimerOptionMenuView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		ButterKnife.bind(this);
		// The arc stroke is one dp wide.
		arcWidth = getResources().getDisplayMetrics().density;

		icon = ContextCompat.getDrawable(context, R.drawable.ic_menu_timer);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(ContextCompat.getColor(context, R.color.accent));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(arcWidth);
	}

	public void setProgress(int progress) {
		if (this.progress != progress) {
			this.progress = progress;
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int l = w / 2 - icon.getIntrinsicWidth() / 2;
		int t = h / 2 - icon.getIntrinsicHeight() / 2;
		icon.setBounds(l, t, w - l, h - t);
		// Example: w = 48 and a 24 px icon give l = 12, so the oval spans 6 to 42, inset by half
		// the stroke so the stroke stays inside.
		int offset = l / 2;
		oval = new RectF(offset, offset, w - offset, h - offset);
		oval.inset(arcWidth / 2f, arcWidth / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		icon.draw(canvas);
		// -90 starts at 12 o'clock, and 3.6 degrees per percent makes 100 a full 360 degrees.
		canvas.drawArc(oval, -90, (float) progress * 3.6f, false, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY));
	}
}
