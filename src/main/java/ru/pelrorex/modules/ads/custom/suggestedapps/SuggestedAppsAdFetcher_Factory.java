/*
 * Builds SuggestedAppsAdFetcher objects from two sources: caller-supplied arguments (context,
 * request data, callback) and values drawn from injected providers (application config,
 * analytics). Each get() call combines both sources and passes them to newInstance, which calls
 * the constructor. SuggestedAppsAdFetcher_Factory_Impl wraps this class to expose it as
 * SuggestedAppsAdFetcher.Factory.
 */
package ru.pelrorex.modules.ads.custom.suggestedapps;

import android.content.Context;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class SuggestedAppsAdFetcher_Factory {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public SuggestedAppsAdFetcher_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls get() on both providers on every call, so whether fetchers share a config or analytics
   * object depends on how those bindings are scoped.
   */
  public SuggestedAppsAdFetcher get(Context context, UniteAdFetcher.RequestData data,
      UniteAdFetcher.Callback callback) {
    return newInstance(context, data, callback, appConfigProvider.get(), analyticsProvider.get());
  }

  public static SuggestedAppsAdFetcher_Factory create(
      Provider<ApplicationConfig> appConfigProvider, Provider<Analytics> analyticsProvider) {
    return new SuggestedAppsAdFetcher_Factory(appConfigProvider, analyticsProvider);
  }

  /**
   * Passes arguments straight through in constructor order, so it can be called without any
   * providers.
   */
  public static SuggestedAppsAdFetcher newInstance(Context context, UniteAdFetcher.RequestData data,
      UniteAdFetcher.Callback callback, ApplicationConfig appConfig, Analytics analytics) {
    return new SuggestedAppsAdFetcher(context, data, callback, appConfig, analytics);
  }
}
