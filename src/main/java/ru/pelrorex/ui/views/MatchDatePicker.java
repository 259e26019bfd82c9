/*
 * Horizontal tab strip whose first child is a calendar icon and whose other children are
 * MatchDatePickerItem date cells, each with a fading accent indicator as its background. Positions
 * are child indices, while dates are addressed by a signed difference from the center child, and
 * getPosition, getDiffForStart and updateSelection convert between the two. A tap on the calendar
 * tab reports onCalendarClick; a tap on a date reports its difference and then moves the
 * selection, fading the old indicator out and the new one in. mSelection tracks the single
 * selected tab, with -1 meaning none.
 */
package ru.pelrorex.ui.views;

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

import ru.pelrorex.R;
import ru.pelrorex.ui.items.DatePickerItem;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.views.graphics.SelectedTabDrawable;
import ru.pelrorex.util.ColorUtils;

public class MatchDatePicker extends LinearLayout {

    protected Callback mCallback;

    /**
     * One wrapper per child, indexed by child position, the calendar tab at 0 included.
     */
    private DrawableWrapper[] mDrawables;

    private int mAnimationTime;
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Stays -1 until the first setSelection, so that call has nothing to fade out.
     */
    private int mSelection = -1;


    public MatchDatePicker(Context context) {
        super(context);
        init(context);
    }

    public MatchDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.view_match_date_picker, this);

        Resources res = context.getResources();
        mAnimationTime = res.getInteger(android.R.integer.config_shortAnimTime);

        // Indicators start fully transparent; only the selected tab's indicator is raised to 255.
        SelectedTabDrawable.Builder builder = new SelectedTabDrawable.Builder()
                .setHeight(res.getDimensionPixelSize(R.dimen.calendar_indicator_height))
                .setColor(res.getColor(R.color.accent))
                .setAlpha(0);

        ImageView calendarIcon = (ImageView) findViewById(R.id.calendarIcon);
        calendarIcon.setImageDrawable(ColorUtils.createStateListDrawable(res, R.drawable.ic_event_white_24dp, R.color.accent));

        // Counts the children just inflated from the layout, so the wrapper array and the click
        // indices follow its tab order.
        int count = getChildCount();
        mDrawables = new DrawableWrapper[count];

        for (int i = 0; i < count; i++) {

            View tab = getChildAt(i);
            Drawable indicator = builder.build();
            ViewCompat.setBackground(tab, indicator);

            DrawableWrapper drawableWrapper = new DrawableWrapper(indicator);
            mDrawables[i] = drawableWrapper;

            final int selection = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before setSelection, so onItemClick still sees the old
                    // selection and ignores a repeat tap on the current date.
                    onItemClick(selection);

                    // The calendar tab reports its click but never becomes selected by a tap.
                    if (selection != 0) {
                        setSelection(selection, true);
                    }
                }
            });
        }
    }

    private void onItemClick(int position) {
        if (mCallback == null) return;
        if (position == 0) {
            mCallback.onCalendarClick();
        } else if (mSelection != position) {
            // With eight children the center is 4, so tapping position 6 reports +2 and position 1
            // reports -3.
            mCallback.onDateClick(position - getCenter());
        }
    }

    public int getItemCount() {
        // Leaves out the calendar tab at index 0.
        return getChildCount() - 1;
    }

    public int getDiffForStart() {
        return 1 - getCenter();
    }

    public int getPosition(int difference) {
        return getCenter() + difference;
    }

    public int getSelection() {
        return mSelection;
    }

    public boolean isValid(int position) {
        // Only date tabs count: with eight children, positions 1 to 7.
        return position >= 1 && position < getChildCount();
    }


    /**
     * Item i-1 goes to child i, so the array needs at least getItemCount entries and every child
     * after the first must be a MatchDatePickerItem.
     */
    public void setItems(DatePickerItem[] items) {
        for (int i = 1; i < getChildCount(); i++) {
            MatchDatePickerItem item = (MatchDatePickerItem) getChildAt(i);
            item.setValues(items[i - 1]);
        }
    }

    public void setSelection(int selection, boolean animate) {
        if (mSelection != selection) {

            // fadeOut reads mSelection to pick the child to unselect, so it has to run before the
            // field is replaced.
            if (mSelection != -1) {
                fadeOut(mDrawables[mSelection], animate);
            }

            mSelection = selection;
            DrawableWrapper wrapper = mDrawables[selection];
            // The new tab fades in, even while its indicator is still fading out from before.
            fadeIn(wrapper, animate);
        }
    }

    /**
     * A difference outside the date tabs falls back to position 0, the calendar tab.
     */
    public void updateSelection(int difference) {
        int position = getPosition(difference);
        if (!isValid(position)) {
            position = 0;
        }

        setSelection(position, true);
    }
    
    /**
     * Integer division: eight children give 4, seven give 3.
     */
    public int getCenter() {
        return getChildCount() / 2;
    }

    private void fadeIn(DrawableWrapper drawable, boolean animate) {
        getChildAt(mSelection).setSelected(true);
        if (!animate) {
            drawable.setAlpha(255);
        } else {
            create(drawable, 0, 255).start();
        }
    }

    private void fadeOut(DrawableWrapper drawable, boolean animate) {
        getChildAt(mSelection).setSelected(false);
        if (!animate) {
            drawable.setAlpha(0);
        } else {
            create(drawable, 255, 0).start();
        }
    }

    /**
     * Animates alpha between the given values over the platform short animation time, writing each
     * frame through the wrapper.
     */
    private ValueAnimator create(final DrawableWrapper drawable, int... values) {
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.setDuration(mAnimationTime);
        animator.setInterpolator(mInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                drawable.setAlpha(value);
            }
        });
        return animator;
    }

    /**
     * onDateClick receives the tapped position minus getCenter, negative for tabs left of the
     * center.
     */
    public interface Callback {
        void onCalendarClick();
        void onDateClick(int difference);
    }

    private static class DrawableWrapper {
        final Drawable drawable;
        int alpha = 0;
        private DrawableWrapper(Drawable drawable) {
            this.drawable = drawable;
        }
        /**
         * The alpha is also kept in the field, as the last value set.
         */
        private void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
            this.alpha = alpha;
        }
    }
}
