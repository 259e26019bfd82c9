/*
 * A view Animation whose frames rewrite only the top padding and keep the left, right and bottom
 * paddings at their current values; the with... setters return this, so the interpolator and
 * listener can be chained after construction.
 */
package ru.pelrorex.ui.views.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Анимирует верхний отступ view от startPadding к finishPadding.
 */
public class TabLayoutPaddingAnimation extends Animation {

    private final View view;
    private final int startPadding;
    private final int finishPadding;

    public TabLayoutPaddingAnimation(View view, int startPadding, int finishPadding) {
        this.view = view;
        this.startPadding = startPadding;
        this.finishPadding = finishPadding;
        // A default of 180 ms; a later setDuration call still overrides it.
        setDuration(180L);
    }

    public TabLayoutPaddingAnimation withInterpolator(Interpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }

    public TabLayoutPaddingAnimation withListener(AnimationListener listener) {
        setAnimationListener(listener);
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear step truncated to int; for example, 0 to 40 at time 0.5 gives 20, and 40 to 0 at
        // time 0.33 gives 40 - 13.2 = 26.8, which truncates to 26.
        int currentPadding = (int)(startPadding + (finishPadding - startPadding) * interpolatedTime);
        view.setPadding(view.getPaddingLeft(), currentPadding, view.getPaddingRight(), view.getPaddingBottom());
        // Requests a layout pass on every frame so the new padding is measured again.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that this animation changes the view's bounds, not only
        // how it is drawn.
        return true;
    }
}
