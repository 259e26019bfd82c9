/*
 * Drives show and hide effects on views. Vertical slides work through translationY, fades through
 * alpha, and height expand or collapse through ExpandAnimation. Slides and fades use the view's
 * property animator, so a new call on the same view replaces the one that is running. Height
 * changes start Animation objects on the view and then request a layout. expandOrCollapse picks a
 * direction from the layout height, and the measuring expand learns the view's natural height from
 * measureViewHeight before animating.
 */
package ru.pelrorex.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Method;

import ru.pelrorex.ui.views.animation.ExpandAnimation;

public class AnimUtils {

	/**
	 * A translation of exactly 0 counts as shown, so any other offset slides the view back in,
	 * including one left partway through a slide.
	 */
	public static void slideInSlideOut(View view) {
		if (view.getTranslationY() == 0) {
			slideOut(view);
		} else {
			slideIn(view);
		}
	}

	public static void slideIn(View view) {
		view.animate().
						translationY(0).
						setInterpolator(new DecelerateInterpolator()).
						start();
	}

	/**
	 * Shifts the view up by its bottom coordinate, which puts its bottom edge at the parent's top,
	 * so it ends fully above the parent.
	 */
	public static void slideOut(View view) {
		view.animate().
						translationY(-view.getBottom()).
						setInterpolator(new AccelerateInterpolator()).
						start();
	}

	public static void fadeIn(View view, long duration, AnimatorListenerAdapter listener) {
		if (view != null)
			view.animate().
							alpha(1f).
							setDuration(duration).
							setInterpolator(new AccelerateInterpolator()).
							setListener(listener).
							start();
	}

	/**
	 * Null entries are skipped by the null check in the single-view overload.
	 */
	public static void fadeIn(long duration, View... views) {
		for (View view : views) {
			fadeIn(view, duration, null);
		}
	}

	public static void fadeOut(View view, long duration, Animator.AnimatorListener listener) {
		view.animate().
						alpha(0).
						setDuration(duration).
						setListener(listener).
						setInterpolator(new DecelerateInterpolator()).
						start();
	}

	public static void fadeOut(long duration, View... views) {
		for (View view : views) {
			if (view != null) {
				fadeOut(view, duration, null);
			}
		}
	}

	/**
	 * Measures the height the view wants at its current width with unbounded height. Returns -1 if
	 * the reflective call fails. A view that is not yet laid out has width 0, so it is measured
	 * against an AT_MOST limit of 0.
	 */
	public static int measureViewHeight(View view) {
		int height = -1;
		try {
			// onMeasure is protected, so it is invoked through reflection
			Method method = View.class.getDeclaredMethod("onMeasure", int.class, int.class);
			method.setAccessible(true);

			method.invoke(view, View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST),
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height = view.getMeasuredHeight();
		} catch (Exception e) {
			// measuring failed, -1 is returned
		}
		return height;
	}

	/**
	 * A layout height at or below minHeight counts as collapsed, so the view expands from that
	 * height; otherwise it collapses to minHeight from its current on-screen height.
	 */
	public static void expandOrCollapse(View view, int minHeight) {
		final int height = view.getLayoutParams().height;
		if (height <= minHeight) {
			expand(view, height, null);
		} else {
			collapse(view, minHeight, null);
		}
	}

	public static void collapse(View view, int finalHeight, Animation.AnimationListener listener) {
		int height = view.getHeight();
		Animation anim = new ExpandAnimation(view, height, finalHeight).
						withInterpolator(new AccelerateDecelerateInterpolator()).
						withListener(listener);
		view.startAnimation(anim);
		view.requestLayout();
	}

	public static void expand(View view, int startHeight, int modeHeight) {
		Animation anim = new ExpandAnimation(view, startHeight, modeHeight).
						withInterpolator(new AccelerateDecelerateInterpolator());
		view.startAnimation(anim);
		view.requestLayout();
	}

	/**
	 * Animates only when the measured height exceeds startHeight. A failed measure (-1), or a view
	 * that is already that tall, starts no animation, so the listener is never called.
	 */
	public static void expand(View view, int startHeight, Animation.AnimationListener listener) {
		int modeHeight = measureViewHeight(view);
		if (modeHeight > startHeight) {
			Animation anim = new ExpandAnimation(view, startHeight, modeHeight).
							withInterpolator(new AccelerateDecelerateInterpolator()).
							withListener(listener);
			view.startAnimation(anim);
			view.requestLayout();
		}
	}
}
