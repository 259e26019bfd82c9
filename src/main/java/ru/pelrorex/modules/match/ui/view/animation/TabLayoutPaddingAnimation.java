/*
 * Animates a view's top padding linearly from a start value to a finish value over 180 ms and
 * leaves the other paddings unchanged. Its chained setters attach an interpolator and a listener
 * before the animation is started.
 */
package ru.pelrorex.modules.match.ui.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

public class TabLayoutPaddingAnimation extends Animation {

    private final View view;
    private final int startPadding;
    private final int finishPadding;

    public TabLayoutPaddingAnimation(View view, int startPadding, int finishPadding) {
        this.view = view;
        this.startPadding = startPadding;
        this.finishPadding = finishPadding;
        setDuration(180);
    }

    public TabLayoutPaddingAnimation withInterpolator(Interpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }

    public TabLayoutPaddingAnimation withListener(Animation.AnimationListener listener) {
        setAnimationListener(listener);
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: with start 0, finish 48 and interpolated time 0.5, the padding
        // becomes 24, and the int cast truncates any fraction.
        int padding = (int) ((finishPadding - startPadding) * interpolatedTime + startPadding);
        view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
        view.requestLayout();
    }

    /**
     * Reports that bounds change, so the framework lays the view out again during the animation.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
