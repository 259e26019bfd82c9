/*
 * CoordinatorLayout behavior that, whenever a dependency of the child changes, fades the child out
 * while its top edge sits above the bottom of the anchorToolbar view and fades it back in once the
 * top reaches that bottom. The toolbar is looked up once and held through a weak reference so the
 * behavior does not keep it alive, and two flags keep a running fade from being restarted on every
 * pass.
 */
package ru.pelrorex.modules.match.legacy.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

public class FavoriteFABBehavior extends CoordinatorLayout.Behavior<View> {

    private WeakReference<View> reference;

    private boolean fadeInStarted;
    private boolean fadeOutStarted;

    private Callback callback;

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {

        View appbar = reference != null ? reference.get() : null;

        // The lookup runs again if the toolbar was never found or has been garbage-collected.
        if (appbar == null) {
            appbar = parent.findViewById(R.id.anchorToolbar);
            reference = new WeakReference<>(appbar);
        }

        // Example: child top 180 and toolbar bottom 200 gives INVISIBLE; a top of 200 gives
        // VISIBLE.
        final int visibility = child.getTop() >= appbar.getBottom() ? View.VISIBLE : View.INVISIBLE;

        // Visibility is set only in onAnimationEnd, so during a fade-out the child still reports
        // VISIBLE and each call lands here again; the started flags stop the animation from
        // restarting.
        if (visibility != child.getVisibility()) {
            if (visibility == View.INVISIBLE) {
                if (!fadeOutStarted) {
                    fadeOutStarted = true;
                    AnimUtils.fadeOut(child, 400, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.INVISIBLE);
                            fadeOutStarted = false;
                        }
                    });

                }
            } else {
                if (!fadeInStarted) {
                    fadeInStarted = true;
                    AnimUtils.fadeIn(child, 100, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            child.setVisibility(View.VISIBLE);
                            fadeInStarted = false;
                        }
                    });
                }
            }
        }

        // Returning false tells CoordinatorLayout that the behavior did not move or resize the
        // child.
        return false;
    }

    public void setCallback(Callback callback) {
    }

    public interface Callback {
        void invalidateOptionsMenu(boolean isScrolledDown);
    }
}
