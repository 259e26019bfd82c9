/*
 * Animation that moves a view's top padding from a start value to a finish value, leaving the
 * left, right and bottom padding as they are. The duration defaults to 180 ms, and the two
 * builder-style methods set an interpolator or a listener and return the same instance so they can
 * be chained before starting.
 */
package ru.pelrorex.modules.match.legacy.ui.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

public class TabLayoutPaddingAnimation extends Animation {
    private final View view;
    private final int startPadding;
    private final int finishPadding;

    public TabLayoutPaddingAnimation(@NonNull View view, int startPadding, int finishPadding) {
        this.view = view;
        this.startPadding = startPadding;
        this.finishPadding = finishPadding;
        // Only a default; setDuration can still be called on the instance afterwards.
        setDuration(180);
    }

    public TabLayoutPaddingAnimation withInterpolator(@NonNull Interpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }

    public TabLayoutPaddingAnimation withListener(@NonNull AnimationListener listener) {
        setAnimationListener(listener);
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The padding is a linear blend at the interpolated fraction, cut to an int: with start 0
        // and finish 48, a fraction of 0.5 gives 24 and a fraction of 0.33 gives 15.84, which
        // becomes 15.
        view.setPadding(view.getPaddingLeft(), (int) (startPadding + (finishPadding - startPadding) * interpolatedTime),
        view.getPaddingRight(), view.getPaddingBottom());
        view.requestLayout();
    }

    /**
     * Returns true because changing the padding changes the laid-out size, so the framework is
     * told the view's bounds change while this runs.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
