/*
 * Standalone base activity, not derived from BaseAppActivity, that injects only analytics and
 * hides the toolbar progress spinner after 100 ms. It finishes on the home button, reports start,
 * stop and a page view on each resume, and clears the cache directory when the activity is
 * finishing.
 */
package ru.pelrorex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.Window;

import net.beshkenadze.android.utils.Cache;
import net.beshkenadze.android.utils.Filesystem;

import ru.pelrorex.SportsApplication;
import ru.pelrorex.analytics.MyAnalytics;

import javax.inject.Inject;

public class BaseOpenActivity extends ActionBarActivity
{
	@Inject
	protected MyAnalytics mAnalytics;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        ((SportsApplication) getApplication()).component().inject(this);

		supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        Runnable disableLoader = new Runnable()
        {
            @Override
            public void run()
            {
                hideProgressBar();
            }
        };
        // The handler is local and nothing removes this callback, so the hide still runs 100 ms
        // later if the activity has stopped.
        new Handler().postDelayed(disableLoader, 100);

    }

    public void hideProgressBar()
    {
        setSupportProgressBarIndeterminateVisibility(false);
    }

	public boolean onOptionsItemSelected(MenuItem item)
	{
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	public void onDestroy()
	{
		// Only a finishing activity clears the cache, so a recreation after a configuration change
		// keeps it.
		if (isFinishing()) {
			cleanUpCache();
		}
		super.onDestroy();
	}

	/**
	 * Очистка кэша
	 */
	protected void cleanUpCache()
	{
        final Context context = getApplicationContext();
        if(context != null) {
            try {
                // Any Throwable is swallowed so teardown continues.
                Filesystem.deleteRecursive(Cache.getDir(context));
            } catch (Throwable ignored) { }
        }
	}

	@Override
	public void onStart()
	{
		super.onStart();
        mAnalytics.onStart(this);
	}

	public void onResume()
	{
		super.onResume();
        mAnalytics.trackPageView(getPageName());
    }

	@Override public void onStop()
	{
		super.onStop();
		mAnalytics.onStop(this);
	}

	protected String getPageName()
	{
		// Defaults to the runtime class's simple name, so each subclass reports under its own name
		// unless it overrides this.
		return getClass().getSimpleName();
	}
}
