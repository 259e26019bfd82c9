/*
 * A CoordinatorLayout behavior that fades its child out when the child's top rises above the
 * bottom of the float_space view, and fades it back in otherwise. Each time the dependency
 * changes, it compares the two positions and starts at most one fade in each direction, using the
 * two started flags. It reports through Callback so the host can rebuild its options menu: it
 * passes true after a fade-out ends and false when a fade-in starts.
 */
package ru.pelrorex.ui.views.assist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import java.lang.ref.WeakReference;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class MyFloatActionButtonBehavior extends CoordinatorLayout.Behavior {

    private Callback callback;

    /**
     * Weak, so the cached float_space lookup does not keep that view alive; it is looked up again
     * whenever the reference is null or cleared.
     */
    private WeakReference<View> reference;

    /**
     * Set when a fade starts and cleared in that fade's end listener, so repeated dependency
     * changes during the 400 ms or 100 ms fade do not start it again.
     */
    private boolean fadeInStarted;
    private boolean fadeOutStarted;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Depend on the sibling that is, or contains, the float_space view.
        return dependency.findViewById(R.id.float_space) != null;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, View dependency) {
        View float_space = reference == null ? null : reference.get();
        if(float_space == null) {
            float_space = parent.findViewById(R.id.float_space);
            reference = new WeakReference<>(float_space);
        }

        // For example, a child top of 120 with a float_space bottom of 150 gives INVISIBLE; a top
        // of 150 or more gives VISIBLE.
        final int visibility = child.getTop() < float_space.getBottom() ? View.INVISIBLE : View.VISIBLE;
        if(visibility != child.getVisibility()) {
            if(visibility == View.INVISIBLE) {
                if(!fadeOutStarted) {
                    fadeOutStarted = true;
                    AnimUtils.fadeOut(child, 400L, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Visibility changes only when the fade ends, so during the fade the
                            // check above still sees the old visibility.
                            child.setVisibility(View.INVISIBLE);
                            if(callback != null)
                                callback.invalidateOptionsMenu(true);
                            fadeOutStarted = false;
                        }
                    });
                }
            } else {
                if(!fadeInStarted) {
                    fadeInStarted = true;
                    AnimUtils.fadeIn(child, 100L, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (callback != null)
                                callback.invalidateOptionsMenu(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.VISIBLE);
                            fadeInStarted = false;
                        }
                    });
                }
            }
        }
        // Returns false because the behavior never moves or resizes the child itself.
        return false;
    }

    public interface Callback {
        void invalidateOptionsMenu(boolean needClean);
    }
}
