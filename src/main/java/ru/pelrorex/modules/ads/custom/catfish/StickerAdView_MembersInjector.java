/*
 * Sets the analytics field of a StickerAdView that was created elsewhere. injectMembers fetches a
 * value from the provider for each view, and the static injectAnalytics lets callers assign one
 * they already hold.
 */
package ru.pelrorex.modules.ads.custom.catfish;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class StickerAdView_MembersInjector implements MembersInjector<StickerAdView> {
  private final Provider<Analytics> analyticsProvider;

  public StickerAdView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(StickerAdView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(StickerAdView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
