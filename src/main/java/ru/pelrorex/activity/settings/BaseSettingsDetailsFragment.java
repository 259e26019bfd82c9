/*
 * Base class for the settings detail fragments. On attach it requires the host activity to
 * implement Callbacks, and on create it injects MyAnalytics through the application component.
 */
package ru.pelrorex.activity.settings;

import android.app.Activity;
import android.os.Bundle;

import javax.inject.Inject;

import ru.pelrorex.activity.fragment.EventHandlingFragment;
import ru.pelrorex.analytics.MyAnalytics;

public class BaseSettingsDetailsFragment extends EventHandlingFragment {

	@Inject protected MyAnalytics mAnalytics;

    protected Callbacks mCallbacks;

    /**
     * Interface the host activity implements so detail fragments can ask it to navigate, for
     * example to start a web login for a given network name.
     */
    public interface Callbacks {
        void onBackToAuthorization(String message);
        void onFontStyleSettingsClick(String fontStyleMode);
        void onWebAuthorizationClick(String netType);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement Callbacks fails at attach time with a
            // ClassCastException that names the activity.
            mCallbacks = (Callbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement BaseSettingsDetailsFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so mAnalytics is still null before this point and can be
        // used from onResume onward.
        getApp().component().inject(this);
    }
}
