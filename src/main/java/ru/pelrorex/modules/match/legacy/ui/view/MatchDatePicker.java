/*
 * A horizontal row of tabs where child 0 opens a calendar and the remaining children show dates.
 * Callers identify a date by its offset from the middle child, and getPosition and getCenter
 * convert between offsets and child indexes. Each child's background is its own
 * SelectedTabDrawable, and the alpha of that drawable is animated to mark the selected tab. A
 * click first reports through Callback and then moves the selection. setItems fills the date
 * children, and updateSelection selects the tab for an offset.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.drawable.SelectedTabDrawable;
import ru.pelrorex.modules.match.legacy.ui.items.DatePickerItem;
import ru.pelrorex.modules.utils.ColorUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;

public class MatchDatePicker extends LinearLayout {

	private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

	/**
	 * -1 means nothing is selected yet; otherwise this is a child index, with 0 being the calendar
	 * tab.
	 */
	private int selection = -1;
	private int animationTime;
	/**
	 * Indexed like getChildAt, so one selection index addresses both the child and its drawable.
	 */
	private DrawableWrapper[] drawables;

	protected Callback callback;

	public interface Callback {
		void onDateClick(int diff);

		void onCalendarClick();
	}

	public MatchDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	private void init(Context ctx) {
		setOrientation(HORIZONTAL);
		// The children come from this inflated layout and must exist before getChildCount is read
		// below.
		inflate(ctx, R.layout.view_match_date_picker, this);		
		Resources res = ctx.getResources();
				
		animationTime = res.getInteger(android.R.integer.config_shortAnimTime);
		// Every tab starts with its indicator hidden at alpha 0.
		SelectedTabDrawable.Builder dateBuilder = new SelectedTabDrawable.Builder()
				.setHeight(res.getDimensionPixelSize(R.dimen.selected_tab_indicator_height))
				.setColor(res.getColor(R.color.accent))
				.setAlpha(0);

		ImageView calendarView = (ImageView) findViewById(R.id.date_picker_calendar);		
        Drawable iconDrawable = ColorUtils.createStateListDrawable(res, R.drawable.ic_calendar_alpha, R.color.accent);
        calendarView.setImageDrawable(iconDrawable);
		
		int childCount = getChildCount();
		drawables = new DrawableWrapper[childCount];
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			// build() runs once per child, so each tab owns a separate drawable and alpha.
			SelectedTabDrawable selectedDrawable = dateBuilder.build();
			ViewCompat.setBackground(child, selectedDrawable);
			drawables[i] = new DrawableWrapper(selectedDrawable);

			// A per-iteration copy of the loop index; inside the listener it hides the field of
			// the same name.
			final int selection = i;
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(selection);
					// A tap on the calendar is reported but never makes the calendar tab selected;
					// only updateSelection can select index 0.
					if (selection != 0) {
						setSelection(selection, true);
					}
				}
			});
		}
	}

	/**
	 * This runs before setSelection, so the selection field still holds the previous tab and a
	 * repeated tap on the selected date is not reported. With 7 children the center is 3, so
	 * tapping child 5 reports a diff of 2.
	 */
	private void onItemClick(int index) {
		if (callback == null) {
			return;
		}
		if (index == 0) {
			callback.onCalendarClick();
		} else if (selection != index) {
			callback.onDateClick(index - getCenter());
		}
	}

	public int getItemCount() {
		// The calendar child is not counted.
		return getChildCount() - 1;
	}

	/**
	 * The offset of the first date child, index 1: with 7 children this is 1 - 3 = -2.
	 */
	public int getDiffForStart() {
		return 1 - getCenter();
	}

	public int getPosition(int diff) {
		return getCenter() + diff;
	}

	public int getSelection() {
		return selection;
	}

	public boolean isValid(int position) {
		// Index 0, the calendar, is not a valid date position.
		return position >= 1 && position < getChildCount();
	}

	public void setItems(DatePickerItem[] items) {
		// items must hold at least getChildCount()-1 entries, and every child from index 1 on must
		// be a MatchDatePickerItem; item k fills child k+1.
		for (int i = 1; i < getChildCount(); i++) {
			MatchDatePickerItem view = (MatchDatePickerItem) getChildAt(i);
			view.setValues(items[i - 1]);
		}
	}

	public void setSelection(int selection, boolean animate) {
		if (this.selection == selection) {
			return;
		}
		// fadeOut and fadeIn both read the selection field, so the old tab must be faded before
		// the field is reassigned.
		if (this.selection != -1) {
			fadeOut(drawables[this.selection], animate);
		}
		this.selection = selection;
		DrawableWrapper drawable = drawables[selection];
		// The new tab fades in, even while its drawable is still fading out from before.
		fadeIn(drawable, animate);
	}

	public void updateSelection(int diff) {
		int position = getPosition(diff);
		// An offset outside the date tabs selects the calendar: with 7 children a diff of 5 gives
		// position 8, which is invalid, so 0 is used.
		setSelection(isValid(position) ? position : 0, true);
	}

	public int getCenter() {
		// With 8 children this gives 4, so there are three date tabs before the center and three
		// after it.
		return getChildCount() / 2;
	}

	private void fadeIn(DrawableWrapper drawable, boolean animate) {
		getChildAt(selection).setSelected(true);
		if (!animate) {
			drawable.setAlpha(255);
		} else {
			create(drawable, 0, 255).start();
		}
	}

	private void fadeOut(DrawableWrapper drawable, boolean animate) {
		getChildAt(selection).setSelected(false);
		if (!animate) {
			drawable.setAlpha(0);
		} else {
			create(drawable, 255, 0).start();
		}
	}
	
	/**
	 * Returns an unstarted animator that writes the current integer alpha into the wrapper on each
	 * frame.
	 */
	private ValueAnimator create(final DrawableWrapper drawable, int from, int to) {
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setDuration(animationTime);
		animator.setInterpolator(mInterpolator);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int alpha = (Integer) animation.getAnimatedValue();
				drawable.setAlpha(alpha);
			}
		});
		return animator;
	}

    /**
     * Pairs a drawable with the last alpha written to it, and setAlpha updates both together.
     */
    private static class DrawableWrapper {

		private final Drawable drawable;
		int alpha = 0;
		
		private DrawableWrapper(Drawable drawable) {
			this.drawable = drawable;
		}

		private void setAlpha(int alpha) {
			drawable.setAlpha(alpha);
			this.alpha = alpha;
		}
	}
}
