/*
 * Dependencies are injected in onCreate through the application's component, which needs the
 * activity attached. Event registration follows the view's lifetime: start, or startSticky when a
 * subclass makes hasStickyEvents return true, in onViewCreated, and stop in onDestroyView.
 */
package ru.pelrorex.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.core.task.TaskExecutor;
import ru.pelrorex.manager.EventManager;

/**
 * Base fragment that receives its injected executor and event manager in onCreate and registers
 * for events while its view exists.
 */
public class EventHandlingFragment extends Fragment {

    @Inject
    protected TaskExecutor mExecutor;

    @Inject
    protected EventManager mEventManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApp().component().inject(this);
    }

    /**
     * Subclasses override this to return true to be registered with startSticky instead of start.
     */
    protected boolean hasStickyEvents() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasStickyEvents()) {
            mEventManager.startSticky(this);
        } else {
            mEventManager.start(this);
        }
    }

    @Override
    public void onDestroyView() {
        mEventManager.stop(this);
        super.onDestroyView();
    }

    protected SportsApplication getApp() {
        return (SportsApplication) getActivity().getApplication();
    }

    /**
     * Empty handler for Void events; subclasses add their own onEvent overloads.
     */
    public void onEvent(Void event) {
    }

}
