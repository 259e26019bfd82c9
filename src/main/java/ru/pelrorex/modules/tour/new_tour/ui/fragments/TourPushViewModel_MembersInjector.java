/*
 * Dagger members injector for TourPushViewModel. injectMembers takes an Analytics from the
 * provider at call time and passes it to injectAnalytics, which writes the view model's analytics
 * field directly, so that field has to stay reachable from this package.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

/**
 * Sets TourPushViewModel's injected field; TourPushViewModel_Factory calls injectAnalytics after
 * the constructor.
 */
public final class TourPushViewModel_MembersInjector implements MembersInjector<TourPushViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public TourPushViewModel_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TourPushViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(TourPushViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
