/*
 * Checks the running platform's API level against a required minimum.
 */
package ru.pelrorex.ui.util;

import android.os.Build;

public class BuildUtils {

	private BuildUtils() {
	}

	public static boolean isAtLeastApiVersion(int apiVersion) {
		return Build.VERSION.SDK_INT >= apiVersion;
	}
}
