/*
 * Fullscreen variant of BaseAppActivity: after the parent's setup it hides the title bar and
 * status bar and dims system bars on newer Android versions.
 */
package ru.pelrorex.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import net.beshkenadze.android.utils.Cache;
import net.beshkenadze.android.utils.Debug;
import net.beshkenadze.android.utils.Filesystem;

/**
 * Добавляем полноэкранный режим
 */

public class BaseFullscreenAppActivity extends BaseAppActivity
{
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// ICE_CREAM_SANDWICH is API 14, so low-profile mode applies from API 15 upward.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	@Override
	public void onDestroy()
	{
        // Parent teardown, including its own cache deletion, runs before this cache deletion.
        super.onDestroy();
		Debug.i("onDestroy");
        Filesystem.deleteRecursive(Cache.getDir(getApplicationContext()));
	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}
}
