/*
 * Decides whether images should be shown from two preference switches and the current connection.
 */
package ru.pelrorex.user;

import ru.pelrorex.modules.core.user.AppPreferences;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.utils.ConnectivityUtils;

public class ShowImgsHolder {
	private final Context ctx;
	private final AppPreferences prefs;

	@Inject
	public ShowImgsHolder(final Context ctx, final AppPreferences prefs) {
		this.ctx = ctx;
		this.prefs = prefs;
	}

	/**
	 * Images show when they are turned on and either Wi-Fi-only is off or Wi-Fi is connected; for
	 * example, turned on with Wi-Fi-only set and no Wi-Fi gives false.
	 */
	public boolean get() {
		return (prefs.getShowImages()
				&& !(prefs.getShowImagesOnlyWiFi() && !ConnectivityUtils.isConnectedWifi(ctx)));
	}
}
