/*
 * No-op listener for both the AndroidX and the framework transition APIs. Every callback is empty,
 * so a subclass overrides only the events it needs, and one instance can be passed to either API.
 */
package ru.pelrorex.modules.utils.ui;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

/**
 * Transitions in android.transition first appear in API 19, so the annotation limits lint checks
 * to that level.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class TransitionListenerImpl implements Transition.TransitionListener,
        android.transition.Transition.TransitionListener {

    @Override
    public void onTransitionStart(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionCancel(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionResume(@NonNull Transition transition) {

    }

    /**
     * The framework overloads take android.transition.Transition and sit beside the AndroidX ones,
     * so they need the fully qualified type.
     */
    @Override
    public void onTransitionStart(android.transition.Transition transition) {

    }

    @Override
    public void onTransitionEnd(android.transition.Transition transition) {

    }

    @Override
    public void onTransitionCancel(android.transition.Transition transition) {

    }

    @Override
    public void onTransitionPause(android.transition.Transition transition) {

    }

    @Override
    public void onTransitionResume(android.transition.Transition transition) {

    }
}
