/*
 * Base activity that receives its analytics, preferences, ad holder and Play services checker by
 * injection. It hides the toolbar progress spinner shortly after creation, offers a dialog for
 * fixable Play services problems and reports start and stop to analytics. The Play services dialog
 * and onActivityResult share request code 165, and that result clears the stored flag that asks
 * for the dialog. It also switches the action bar into and out of a search mode for fragments, and
 * lets one listener intercept the back button.
 */
package ru.pelrorex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;

import net.beshkenadze.android.utils.Cache;
import net.beshkenadze.android.utils.Debug;
import net.beshkenadze.android.utils.Filesystem;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.fragment.Base2Fragment;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;
import ru.pelrorex.push.GoogleApiErrorDialogFragment;
import ru.pelrorex.push.util.GoogleApiUtils;
import ru.pelrorex.service.PushSyncService;

public class BaseAppActivity extends ActionBarActivity implements Base2Fragment.CallBacks
{
    private static final ActionBar.LayoutParams ACTION_BAR_CUSTOM_VIEW_PARAMS =
            new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

	protected MyAnalytics mAnalytics;
    protected ShowAdHolder mShowAd;
	protected DefaultPreferences mDefaultPrefs;
    protected GoogleApiAvailability mGoogleApi;
	private OnBackPressedListener mOnBackPressedListener;
	/**
	 * Bound to the thread that creates the activity; onStop clears every message it holds.
	 */
	private final Handler mHandler = new Handler();
	private boolean isSearchActivated = false;

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener)
	{
		this.mOnBackPressedListener = onBackPressedListener;
	}

	protected SportsApplication getApp()
	{
		return (SportsApplication) getApplication();
	}

    @Override
	@CallSuper
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Must run before checkForGooglePlayServicesIssues below, which reads the injected
        // preferences and availability checker.
        getApp().component().inject(this);

        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        Runnable disableLoader = new Runnable()
        {
            @Override
            public void run()
            {
                hideProgressBar();
            }
        };

        // Hides the spinner 100 ms later; if the activity stops sooner, onStop removes this
        // callback before it runs.
        mHandler.postDelayed(disableLoader, 100);

        checkForGooglePlayServicesIssues();
	}

	@Override
	@CallSuper
	protected void onStart()
	{
		super.onStart();
        // The intent's data URI is handed over as the campaign before onStart reports the visit.
        getAnalytics().setCampaign(getIntent().getData());
		getAnalytics().onStart(this);
	}

	@Override protected void onStop()
	{
		super.onStop();
        mHandler.removeCallbacksAndMessages(null);
		getAnalytics().onStop(this);
	}

    public void showProgressBar()
	{
		setSupportProgressBarIndeterminateVisibility(true);
	}

    public void hideProgressBar()
	{
		setSupportProgressBarIndeterminateVisibility(false);
	}

    public MyAnalytics getAnalytics()
	{
		return mAnalytics;
	}

    protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
        Debug.i("onDestroy");
        try {
            // Deletes the cache directory tree on every destroy, including recreation after a
            // configuration change; any exception is printed and ignored so super.onDestroy still
            // runs.
            Filesystem.deleteRecursive(Cache.getDir(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

		super.onDestroy();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 165 is the request code passed to the error dialog in checkForGooglePlayServicesIssues.
        // On success push sync is started; in any outcome the flag is cleared so the dialog is not
        // offered again.
        if (requestCode == 165) {
            if (resultCode == Activity.RESULT_OK) {
                startService(PushSyncService.newIntent(this));
            }
            mDefaultPrefs.setShowGoogleApiErrorDialog(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void checkForGooglePlayServicesIssues()
    {
        // Outcomes: flag off, nothing happens; stored code available, flag cleared; unavailable
        // and user-resolvable, dialog shown with code 165; unavailable and not resolvable, flag
        // kept for the next onCreate.
        if (mDefaultPrefs.showGoogleApiErrorDialog()) {
            int availabilityCode = mDefaultPrefs.getGoogleApiAvailabilityCode();
            if (!GoogleApiUtils.isGoogleApiAvailable(availabilityCode)) {
                if (mGoogleApi.isUserResolvableError(availabilityCode)) {
                    DialogFragment fragment = GoogleApiErrorDialogFragment.newInstance(availabilityCode, 165);
                    fragment.show(getSupportFragmentManager(), "GPSFixDialogFragment");
                }
            } else {
                mDefaultPrefs.setShowGoogleApiErrorDialog(false);
            }
        }
    }

    @Override
	public void onBackPressed()
	{
		// A listener returning true consumes the press; without a listener, or when it returns
		// false, default back handling runs.
		if (mOnBackPressedListener == null || !mOnBackPressedListener.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void prepareActionBarForSearch(View customView)
	{
		// Search mode is recorded only when an action bar exists, so isInSearch stays false
		// without one.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setCustomView(customView, ACTION_BAR_CUSTOM_VIEW_PARAMS);
			isSearchActivated = true;
		}
	}

	@Override
	public void revertActionBarStateAfterSearch()
	{
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowCustomEnabled(false);
			isSearchActivated = false;
		}
	}

	@Override
	public boolean isInSearch()
	{
        return isSearchActivated;
    }

	public void showErrorToast()
	{
		toast(R.string.msg_technical_error);
	}

    public void toast(@StringRes int resId)
    {
        toast(getString(resId));
    }

    public void toast(CharSequence text)
    {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

	public interface OnBackPressedListener
	{
		boolean onBackPressed();
	}
}
