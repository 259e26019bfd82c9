/*
 * A CoordinatorLayout behaviour that moves a view down off screen and back up by the same amount
 * the dependency scrolls. It keeps the last offset between calls, so each call applies only the
 * change since the previous call.
 */
package ru.pelrorex.ui.behaviour;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class CustomScrollBehaviour extends CoordinatorLayout.Behavior<View> {

    /**
     * The negated top of the dependency at the last call. It starts at 0, so the first call treats
     * the whole current offset as the change.
     */
    private int previousTopInverse;

    public CustomScrollBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Moves the child by as much as the dependency scrolled, keeping it between 0 and its own height.
    public void slideOffscreenToBottom(View child, View dependency) {
        int topInverse = -dependency.getTop();
        // Example: the top goes from -10 to -30, so topInverse goes from 10 to 30 and diff is 20.
        // A child at translation 5 moves to 25 if its height allows it.
        int diff = topInverse - previousTopInverse;
        if (child.getTranslationY() + diff < 0) {
            child.setTranslationY(0);
        } else if (child.getTranslationY() + diff > child.getHeight()) {
            child.setTranslationY(child.getHeight());
        } else {
            child.setTranslationY(child.getTranslationY() + diff);
        }
        previousTopInverse = topInverse;
    }
}
