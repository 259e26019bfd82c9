/*
 * Sets the stored VIP flag to false whenever run is called, using the injected app preferences.
 */
package ru.pelrorex.update.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.user.AppPreferences;

public class UpdateVip {
	private AppPreferences prefs;

	@Inject
	public UpdateVip(final AppPreferences prefs) {
		this.prefs = prefs;
	}

	public void run() {
		prefs.setVip(false);
	}
}
