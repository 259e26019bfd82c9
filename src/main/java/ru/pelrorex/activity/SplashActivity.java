/*
 * Shows a full-screen splash screen for two seconds, then opens the offline screen when the device
 * is not online, or the home screen otherwise. onCreate injects dependencies, starts an update
 * check and a new session, and saves the Google Play services availability code to preferences.
 * When services are available it starts the push sync service; otherwise it stores whether the
 * error can be resolved by the user. onStart posts the hide runnable on a main-looper handler and
 * onStop removes it, so leaving early restarts the full delay on return.
 */
package ru.pelrorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.common.GoogleApiAvailability;

import net.beshkenadze.android.utils.MyNetworkUtils;

import javax.inject.Inject;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.VipUtils;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.manager.UpdateManager;
import ru.pelrorex.push.util.GoogleApiUtils;
import ru.pelrorex.service.PushSyncService;

public class SplashActivity extends FragmentActivity {

	@Inject protected UpdateManager mUpdateManager;
	@Inject protected SessionManager mSessionManager;
    @Inject protected DefaultPreferences mDefaultPrefs;
	@Inject protected GoogleApiAvailability mGoogleApi;
    @Inject protected MyAnalytics mAnalytics;

    protected boolean mShowTimeoutExpired;
	protected Handler mHandler;
    private boolean mHomeActivityOpened;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((SportsApplication) getApplication()).component().inject(this);

        mUpdateManager.check(new VipUtils.UpdateCallback(mDefaultPrefs), mSessionManager.newUpdateCallback());
        mSessionManager.onNewSessionStart();
		// The handler must exist before initAsyncTask posts to it and before onStart schedules the
		// timeout.
		mHandler = new Handler(getMainLooper());
		initAsyncTask();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);

        int availabilityCode = mGoogleApi.isGooglePlayServicesAvailable(this);
        // The code is saved whatever the outcome, so later screens can read the exact availability
        // result.
        mDefaultPrefs.setGoogleApiAvailabilityCode(availabilityCode);
        if (GoogleApiUtils.isGoogleApiAvailable(availabilityCode)) {
            startService(PushSyncService.newIntent(this));
        } else {
            // This is reached only when services are unavailable; the saved flag is true only when
            // the user could fix the problem.
            mDefaultPrefs.setShowGoogleApiErrorDialog(
                    mGoogleApi.isUserResolvableError(availabilityCode)
            );
        }
	}

    @Override
    public void onResume() {
        super.onResume();
        mAnalytics.trackPageView(getPageName());
    }

    protected String getPageName() {
        return "Splash Screen";
    }

	@Override
	public void onStart() {
		super.onStart();
        mAnalytics.onStart(this);
        mAnalytics.setCampaign(getIntent().getData());

		// Example: the first onStart waits 2000 ms, but if the user leaves at 1500 ms, onStop
		// cancels the runnable and the next onStart waits another full 2000 ms.
		if (!mShowTimeoutExpired)
			mHandler.postDelayed(mHideSplashRunnable, 2000);
		else {
			// Once the delay has passed, a return to this screen goes straight home without
			// repeating the network check.
			openHomeActivity();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
        mAnalytics.onStop(this);
        removeRunnables();
	}

	private void onShowTimeoutExpired() {
		if (!MyNetworkUtils.isOnline(getApplicationContext()))
			openOfflineActivity();
		else {
            openHomeActivity();
        }
	}

	private void openOfflineActivity() {
		open(OfflineActivity.class);
	}

	protected void openHomeActivity() {
        // The flag stays set for the life of this activity, so a second call from onStart or the
        // runnable is ignored.
        if (!mHomeActivityOpened) {
            mHomeActivityOpened = true;
            open(HomeActivity.class);
        }
	}

	private void open(Class<?> clazz) {
		open(new Intent(getApplicationContext(), clazz));
	}

	private void open(Intent intent) {
		// Cancelling the pending timeout first keeps it from opening a second screen after this
		// one has been started.
		removeRunnables();
		startActivity(intent);
		// Finishing removes the splash from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}

	private void removeRunnables() {
		mHandler.removeCallbacks(mHideSplashRunnable);
	}

	private final Runnable mHideSplashRunnable = new Runnable() {

		@Override
		public void run() {
			// The flag is set before navigating, so a later onStart knows the two seconds have
			// already passed.
			mShowTimeoutExpired = true;
			onShowTimeoutExpired();
		}
	};

	// Loads AsyncTask on the main thread so its handler is bound to the main looper
	private void initAsyncTask() {
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				try {
					Class.forName("android.os.AsyncTask");
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
