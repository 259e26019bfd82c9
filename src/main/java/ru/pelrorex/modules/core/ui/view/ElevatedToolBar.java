/*
 * Toolbar whose elevation can be locked at zero. While the restrictElevation flag is set,
 * setElevation ignores any non-zero value. allowElevation clears the flag and applies the
 * toolbar_elevation dimension.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ru.pelrorex.modules.core.R;

/**
 * позволяет поставить elevation ноль
 */
public class ElevatedToolBar extends Toolbar {

	private boolean elevationRestricted;

	public ElevatedToolBar(Context context) {
		super(context);
	}

	public ElevatedToolBar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ElevatedToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void allowElevation() {
		// Cleared first so the following non-zero setElevation is not ignored.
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

}
