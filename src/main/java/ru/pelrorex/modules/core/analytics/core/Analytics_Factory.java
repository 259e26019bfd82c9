/*
 * Dagger factory that assembles Analytics from a StandardAnalytics, a SnowplowAnalytics and a
 * CoroutineScope. get reads the three providers in that order and hands the results to
 * newInstance, which calls the Analytics constructor. create wraps providers into a factory, while
 * newInstance serves callers that already hold the values. The factory holds only the providers
 * and keeps no other state, and every get call builds a new Analytics.
 */
package ru.pelrorex.modules.core.analytics.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<StandardAnalytics> standardAnalyticsProvider;

  private final Provider<SnowplowAnalytics> snowplowAnalyticsProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public Analytics_Factory(Provider<StandardAnalytics> standardAnalyticsProvider,
      Provider<SnowplowAnalytics> snowplowAnalyticsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.standardAnalyticsProvider = standardAnalyticsProvider;
    this.snowplowAnalyticsProvider = snowplowAnalyticsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public Analytics get() {
    return newInstance(standardAnalyticsProvider.get(), snowplowAnalyticsProvider.get(), applicationScopeProvider.get());
  }

  public static Analytics_Factory create(Provider<StandardAnalytics> standardAnalyticsProvider,
      Provider<SnowplowAnalytics> snowplowAnalyticsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new Analytics_Factory(standardAnalyticsProvider, snowplowAnalyticsProvider, applicationScopeProvider);
  }

  public static Analytics newInstance(StandardAnalytics standardAnalytics,
      SnowplowAnalytics snowplowAnalytics, CoroutineScope applicationScope) {
    return new Analytics(standardAnalytics, snowplowAnalytics, applicationScope);
  }
}
