package ru.pelrorex.modules.feed.ui.activities.web;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.api.util.UserAgent;

public final class UrlVideoActivity_MembersInjector implements MembersInjector<UrlVideoActivity> {

	/**
	 * Sets the field directly, which is why userAgent cannot be private.
	 */
	public static void injectUserAgent(UrlVideoActivity instance, UserAgent userAgent) {
		instance.userAgent = userAgent;
	}
}
