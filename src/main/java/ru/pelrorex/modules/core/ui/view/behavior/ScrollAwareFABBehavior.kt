/*
 * Asks to follow every vertical nested scroll. On each one it hides the visible button when the
 * content scrolled toward its end (positive dyConsumed), or shows the hidden button when the
 * content scrolled back.
 */
package ru.pelrorex.modules.core.ui.view.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Floating button that hides while the content scrolls down and comes back when it scrolls up.
 */
class ScrollAwareFABBehavior : FloatingActionButton.Behavior() {

    /**
     * Accepting vertical scrolls here is what makes the coordinator call onNestedScroll for them;
     * other axes fall back to the base behavior.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL ||
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // Only scrolling the target actually consumed counts; scrolling past the end leaves
        // dyConsumed at 0 and the button as it is.
        if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
            child.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
                override fun onHidden(fab: FloatingActionButton) {
                    // INVISIBLE rather than GONE, so the coordinator still dispatches scrolls to it.
                    fab.visibility = View.INVISIBLE
                }
            })
        } else if (dyConsumed < 0 && child.visibility != View.VISIBLE) {
            child.show()
        }
    }
}
