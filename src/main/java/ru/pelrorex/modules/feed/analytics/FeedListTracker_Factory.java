/*
 * Dagger factory for FeedListTracker. Each get() call asks both providers for a TeaserViewTracker
 * and an Analytics and hands them to the tracker's constructor through newInstance. The factory
 * caches nothing, so whether instances are shared depends on what the providers return. The static
 * create and newInstance methods let wiring code build the factory or the tracker directly.
 */
package ru.pelrorex.modules.feed.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;

public final class FeedListTracker_Factory implements Factory<FeedListTracker> {
  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<Analytics> analyticsProvider;

  public FeedListTracker_Factory(Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<Analytics> analyticsProvider) {
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedListTracker get() {
    // The arguments must follow the constructor order, tracker first and analytics second.
    return newInstance(teaserViewTrackerProvider.get(), analyticsProvider.get());
  }

  public static FeedListTracker_Factory create(
      Provider<TeaserViewTracker> teaserViewTrackerProvider, Provider<Analytics> analyticsProvider) {
    return new FeedListTracker_Factory(teaserViewTrackerProvider, analyticsProvider);
  }

  public static FeedListTracker newInstance(TeaserViewTracker teaserViewTracker,
      Analytics analytics) {
    return new FeedListTracker(teaserViewTracker, analytics);
  }
}
