/*
 * CoordinatorLayout behavior that hides its child when the child rises above the anchor toolbar
 * and shows it again when it is at or below the toolbar's bottom. Each change of a dependent
 * sibling triggers a check, and the change runs as an AnimUtils fade rather than a plain
 * visibility switch. The callback is told to refresh the options menu at the end of a fade-out and
 * at the start of a fade-in. One flag per direction stops a second fade of the same kind from
 * starting while one is running, and the toolbar lookup is cached in a weak reference.
 */
package ru.pelrorex.modules.match.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import java.lang.ref.WeakReference;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class MyFloatActionButtonBehavior extends CoordinatorLayout.Behavior {
    private boolean fadeInStarted;
    private boolean fadeOutStarted;
    private Callback callback;
    /**
     * Weak, so the cache does not keep the toolbar view alive; if it has been cleared, the toolbar
     * is looked up again in the parent.
     */
    private WeakReference<View> reference;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Depend on the sibling that is, or contains, the anchor toolbar.
        return dependency.findViewById(R.id.anchor_toolbar) != null;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, final View child, View dependency) {
        View toolbar = reference != null ? reference.get() : null;
        if (toolbar == null) {
            toolbar = parent.findViewById(R.id.anchor_toolbar);
            reference = new WeakReference<>(toolbar);
        }
        // Example: child top 120 and toolbar bottom 150 give INVISIBLE, while a child top of 150
        // or more gives VISIBLE.
        final int newVisibility = child.getTop() >= toolbar.getBottom() ? View.VISIBLE : View.INVISIBLE;
        // The child stays VISIBLE until a fade-out ends, so layout passes during the fade come
        // back here and are stopped by fadeOutStarted.
        if (newVisibility != child.getVisibility()) {
            if (newVisibility == View.INVISIBLE) {
                if (!fadeOutStarted) {
                    fadeOutStarted = true;
                    AnimUtils.fadeOut(child, 400, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                            if (callback != null) {
                                // Passes true after hiding; the fade-in passes false when it
                                // starts.
                                callback.invalidateOptionsMenu(true);
                            }
                            fadeOutStarted = false;
                        }
                    });
                }
            } else {
                if (!fadeInStarted) {
                    fadeInStarted = true;
                    AnimUtils.fadeIn(child, 100, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (callback != null) {
                                callback.invalidateOptionsMenu(false);
                            }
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
        // False tells CoordinatorLayout that the child's size and position were not changed, since
        // only its alpha and visibility are touched.
        return false;
    }

    public interface Callback {
        void invalidateOptionsMenu(boolean callOnClose);
    }
}
