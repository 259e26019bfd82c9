/*
 * Creates AppReviewTracker instances for Dagger from a single Analytics provider, which is
 * resolved fresh on every get() call. create and newInstance are static shortcuts for building the
 * factory or the tracker directly.
 */
package ru.pelrorex.modules.core.util.appreview;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;

public final class AppReviewTracker_Factory implements Factory<AppReviewTracker> {
  private final Provider<Analytics> analyticsProvider;

  public AppReviewTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppReviewTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static AppReviewTracker_Factory create(Provider<Analytics> analyticsProvider) {
    return new AppReviewTracker_Factory(analyticsProvider);
  }

  public static AppReviewTracker newInstance(Analytics analytics) {
    return new AppReviewTracker(analytics);
  }
}
