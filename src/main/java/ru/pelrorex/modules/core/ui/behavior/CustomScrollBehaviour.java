/*
 * Slides a child view down as far as its dependency view moves up, and back as it returns, clamped
 * between 0 and the child's height.
 */
package ru.pelrorex.modules.core.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class CustomScrollBehaviour extends CoordinatorLayout.Behavior<View> {
    private int previousTopInverse;

    public CustomScrollBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void slideOffscreenToBottom(View child, View dependency) {
        int topInverse = -dependency.getTop();
        // Example: top goes from -10 to -40, so diff is 30; with height 56 and translation 40, the
        // sum 70 clamps to 56.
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
