/*
 * Gives a CatfishAdView its Analytics after the view is built: injectMembers takes one value from
 * the provider and assigns it to the view's analytics field, which keeps its default until this
 * runs.
 */
package ru.pelrorex.modules.ads.custom.catfish;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class CatfishAdView_MembersInjector implements MembersInjector<CatfishAdView> {
  private final Provider<Analytics> analyticsProvider;

  public CatfishAdView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(CatfishAdView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(CatfishAdView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
