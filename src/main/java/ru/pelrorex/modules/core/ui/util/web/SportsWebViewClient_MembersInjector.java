/*
 * Fills the appConfig field of a SportsWebViewClient through Dagger. injectMembers takes a value
 * from the provider on each call, and the static injectAppConfig assigns one directly, so that
 * field must be visible within this package.
 */
package ru.pelrorex.modules.core.ui.util.web;

import javax.inject.Provider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class SportsWebViewClient_MembersInjector implements MembersInjector<SportsWebViewClient> {
	private final Provider<ApplicationConfig> appConfigProvider;

	public SportsWebViewClient_MembersInjector(Provider<ApplicationConfig> appConfigProvider) {
		this.appConfigProvider = appConfigProvider;
	}

	@Override
	public void injectMembers(SportsWebViewClient instance) {
		injectAppConfig(instance, appConfigProvider.get());
	}

	public static void injectAppConfig(SportsWebViewClient instance,
			ApplicationConfig appConfig) {
		instance.appConfig = appConfig;
	}
}
