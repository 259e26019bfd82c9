/*
 * Dagger members injector that sets UrlVideoActivity's userAgent field from a provider each time
 * injectMembers runs.
 */
package ru.pelrorex.modules.feed.ui.activities.web;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.api.util.UserAgent;

public final class UrlVideoActivity_MembersInjector implements MembersInjector<UrlVideoActivity> {

	private final Provider<UserAgent> userAgentProvider;

	public UrlVideoActivity_MembersInjector(Provider<UserAgent> userAgentProvider) {
		this.userAgentProvider = userAgentProvider;
	}

	@Override
	public void injectMembers(UrlVideoActivity instance) {
		injectUserAgent(instance, userAgentProvider.get());
	}

	/**
	 * Writes the field directly, so userAgent has to stay non-private and in this package.
	 */
	public static void injectUserAgent(UrlVideoActivity instance, UserAgent userAgent) {
		instance.userAgent = userAgent;
	}
}
