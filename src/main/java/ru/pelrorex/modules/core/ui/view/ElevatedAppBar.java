/*
 * AppBarLayout whose elevation can be locked at zero. restrictElevation sets a flag, after which
 * setElevation and setTargetElevation ignore non-zero values. allowElevation clears the flag and
 * applies the toolbar_elevation dimension.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import ru.pelrorex.modules.core.R;

/**
 * позволяет поставить elevation ноль
 */
public class ElevatedAppBar extends AppBarLayout {

	private boolean elevationRestricted;

	public ElevatedAppBar(Context context) {
		super(context);
	}

	public ElevatedAppBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void allowElevation() {
		// The flag must be cleared before this call, or the non-zero value would be ignored.
		elevationRestricted = false;
		setElevation(getResources().getDimensionPixelSize(R.dimen.toolbar_elevation));
	}

	public void restrictElevation() {
		// Set before zeroing; zero passes the check either way.
		elevationRestricted = true;
		setElevation(0);
	}

	@Override
	public void setElevation(float elevation) {
		if (!elevationRestricted || elevation == 0) {
			super.setElevation(elevation);
		}
	}

	@Override
	public void setTargetElevation(float elevation) {
		if (!elevationRestricted || elevation == 0) {
			super.setTargetElevation(elevation);
		}
	}
}
