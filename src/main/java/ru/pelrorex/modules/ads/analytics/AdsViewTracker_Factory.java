/*
 * Creates AdsViewTracker objects whose only dependency is an Analytics. get() asks the provider
 * again on each call and newInstance only calls the constructor, so every call builds a new
 * tracker unless the caller keeps it.
 */
package ru.pelrorex.modules.ads.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class AdsViewTracker_Factory implements Factory<AdsViewTracker> {
  private final Provider<Analytics> analyticsProvider;

  public AdsViewTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AdsViewTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static AdsViewTracker_Factory create(Provider<Analytics> analyticsProvider) {
    return new AdsViewTracker_Factory(analyticsProvider);
  }

  public static AdsViewTracker newInstance(Analytics analytics) {
    return new AdsViewTracker(analytics);
  }
}
