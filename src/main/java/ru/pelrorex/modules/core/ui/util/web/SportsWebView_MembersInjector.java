/*
 * Dagger members injector for SportsWebView. It holds four providers, and each injectMembers call
 * fetches a value from every provider and writes it into the matching field of the view. Each
 * static inject method assigns one field directly, so those fields must be non-private and visible
 * within this package.
 */
package ru.pelrorex.modules.core.ui.util.web;

import javax.inject.Provider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.api.interceptors.HttpHeaderInterceptor;
import ru.pelrorex.modules.core.api.util.UserAgent;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.util.HostChangeHelper;

public final class SportsWebView_MembersInjector implements MembersInjector<SportsWebView> {
	private final Provider<HostChangeHelper> hostChangeHelperProvider;
	private final Provider<ApplicationConfig> appConfigProvider;
	private final Provider<UserAgent> userAgentProvider;
	private final Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider;

	public SportsWebView_MembersInjector(Provider<HostChangeHelper> hostChangeHelperProvider,
			Provider<ApplicationConfig> appConfigProvider,
			Provider<UserAgent> userAgentProvider,
			Provider<HttpHeaderInterceptor> httpHeaderInterceptorProvider) {
		this.hostChangeHelperProvider = hostChangeHelperProvider;
		this.appConfigProvider = appConfigProvider;
		this.userAgentProvider = userAgentProvider;
		this.httpHeaderInterceptorProvider = httpHeaderInterceptorProvider;
	}

	/**
	 * Fields are filled in a fixed order: host change helper, app config, user agent, then header
	 * interceptor. Whether get() returns a new or a shared instance depends on how each provider
	 * is scoped.
	 */
	@Override
	public void injectMembers(SportsWebView instance) {
		injectHostChangeHelper(instance, hostChangeHelperProvider.get());
		injectAppConfig(instance, appConfigProvider.get());
		injectUserAgent(instance, userAgentProvider.get());
		injectHttpHeaderInterceptor(instance, httpHeaderInterceptorProvider.get());
	}

	public static void injectHostChangeHelper(SportsWebView instance,
			HostChangeHelper hostChangeHelper) {
		instance.hostChangeHelper = hostChangeHelper;
	}

	public static void injectAppConfig(SportsWebView instance, ApplicationConfig appConfig) {
		instance.appConfig = appConfig;
	}

	public static void injectUserAgent(SportsWebView instance, UserAgent userAgent) {
		instance.userAgent = userAgent;
	}

	public static void injectHttpHeaderInterceptor(SportsWebView instance,
			HttpHeaderInterceptor httpHeaderInterceptor) {
		instance.httpHeaderInterceptor = httpHeaderInterceptor;
	}
}
