/*
 * Base fragment that injects the analytics and ad-holder fields through the application's
 * component in onCreate. It forwards each lifecycle callback to the LifeCycleCallbacks registered
 * with addLifeCycleCallbacks, in registration order and after the framework's own super call. It
 * also tracks whether the fragment is between onResume and onPause.
 */
package ru.pelrorex.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.noties.debug.Debug;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.LifeCycleCallbacks;
import ru.pelrorex.common.LifeCycleHolder;
import ru.pelrorex.common.ShowAdHolder;

public class BaseFragment extends Fragment implements LifeCycleHolder {

    @Inject protected MyAnalytics mAnalytics;

    @Inject protected ShowAdHolder mShowAd;

    private boolean mIsAfterOnResume;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAnalytics and mShowAd stay null until this line runs, and getActivity has to be
        // non-null here.
        getApp().component().inject(this);
        // Only callbacks added before this point receive onCreate.
        if (mLifeCycleCallbacks != null && mLifeCycleCallbacks.size() > 0) {
            for (LifeCycleCallbacks cb : mLifeCycleCallbacks) {
                cb.onCreate(savedInstanceState);
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        if (mLifeCycleCallbacks != null && mLifeCycleCallbacks.size() > 0) {
            for (LifeCycleCallbacks cb : mLifeCycleCallbacks) {
                cb.onStart();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Stays true from onResume until onPause; exposed through isAfterResume.
        mIsAfterOnResume = true;
        if (mLifeCycleCallbacks != null && mLifeCycleCallbacks.size() > 0) {
            for (LifeCycleCallbacks cb : mLifeCycleCallbacks) {
                cb.onResume();
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        mIsAfterOnResume = false;
        if (mLifeCycleCallbacks != null && mLifeCycleCallbacks.size() > 0) {
            for (LifeCycleCallbacks cb : mLifeCycleCallbacks) {
                cb.onPause();
            }
        }
    }

    @Override public void onStop() {
        super.onStop();
        if (mLifeCycleCallbacks != null && mLifeCycleCallbacks.size() > 0) {
            for (LifeCycleCallbacks cb : mLifeCycleCallbacks) {
                cb.onStop();
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        Debug.i("this: %s", this);
        if (mLifeCycleCallbacks != null && mLifeCycleCallbacks.size() > 0) {
            for (LifeCycleCallbacks cb : mLifeCycleCallbacks) {
                cb.onDestroy();
            }
            // The list is dropped after destroy, so a later addLifeCycleCallbacks starts a new,
            // empty list.
            mLifeCycleCallbacks.clear();
            mLifeCycleCallbacks = null;
        }
    }

    protected SportsApplication getApp() {
        return (SportsApplication) getActivity().getApplication();
    }

    /**
     * Created lazily on the first add; null means nothing is registered.
     */
    private List<LifeCycleCallbacks> mLifeCycleCallbacks;

    @Override public void addLifeCycleCallbacks(LifeCycleCallbacks callbacks) {
        if (mLifeCycleCallbacks == null) mLifeCycleCallbacks = new ArrayList<>();
        mLifeCycleCallbacks.add(callbacks);
    }

    protected boolean isAfterResume() {
        return mIsAfterOnResume;
    }

}
