/*
 * On each frame, sets the view's layout height to the value between startHeight and endHeight for
 * the interpolated time and requests a layout; an endHeight below startHeight collapses the view.
 */
package ru.pelrorex.modules.utils.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from startHeight to endHeight over 250 ms.
 */
public class ExpandAnimation extends Animation {

    private final View view;
    private final int startHeight;
    private final int endHeight;

    public ExpandAnimation(View view, int startHeight, int endHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(250);
    }

    public ExpandAnimation withInterpolator(Interpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }

    public ExpandAnimation withListener(Animation.AnimationListener listener) {
        setAnimationListener(listener);
        return this;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The cast truncates: going from 0 to 200 at time 0.5 gives 100, and going from 200 to 0
        // at time 0.25 gives 150. The view must already have layout params.
        view.getLayoutParams().height = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
