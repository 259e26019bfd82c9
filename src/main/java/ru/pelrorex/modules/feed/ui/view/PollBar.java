/*
 * A horizontal poll bar whose foreground child is sized to a percentage of the bar's own width.
 * progress is stored and applied during measurement. PROPERTY_PROGRESS exposes it to property
 * animators, so each animated value triggers a new layout.
 */
package ru.pelrorex.modules.feed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.utils.ui.Views;

public class PollBar extends FrameLayout {

    private int progress;

    private View barForeground;

    /**
     * set goes through setProgress, so every value an animator writes requests layout.
     */
    public static Property<PollBar, Integer> PROPERTY_PROGRESS = new Property<PollBar, Integer>(Integer.class, "progress") {
        @Override
        public Integer get(PollBar object) {
            return object.progress;
        }

        @Override
        public void set(PollBar object, Integer value) {
            object.setProgress(value);
        }
    };

    public PollBar(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public PollBar(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public PollBar(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        init(ctx);
    }

    private void init(Context ctx) {
        inflate(ctx, R.layout.view_poll_bar, this);

        barForeground = Views.find(this, R.id.bar_foreground);
    }


    public void setProgress(int progress) {
        this.progress = progress;
        // The foreground width depends on the measured width, so a layout pass is needed, not just
        // a redraw.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass finds the bar's own width. The second pass, after the foreground width is
        // set, remeasures the children with the updated params. Example: a 300 px bar at progress
        // 40 gives a 120 px foreground.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams layoutParams = barForeground.getLayoutParams();
        layoutParams.width = getMeasuredWidth() * progress / 100;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
