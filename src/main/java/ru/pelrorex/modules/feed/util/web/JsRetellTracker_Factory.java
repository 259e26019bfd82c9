/*
 * Builds JsRetellTracker objects that pair an Analytics instance from the injected provider with a
 * category string the caller passes in at call time; JsRetellTracker_Factory_Impl calls get for
 * each tracker it hands out.
 */
package ru.pelrorex.modules.feed.util.web;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;

public final class JsRetellTracker_Factory {
  private final Provider<Analytics> analyticsProvider;

  public JsRetellTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Asks the provider for an Analytics instance on every call, so whether trackers share it
   * depends on the provider's scope.
   */
  public JsRetellTracker get(String category) {
    return newInstance(analyticsProvider.get(), category);
  }

  public static JsRetellTracker_Factory create(Provider<Analytics> analyticsProvider) {
    return new JsRetellTracker_Factory(analyticsProvider);
  }

  public static JsRetellTracker newInstance(Analytics analytics, String category) {
    return new JsRetellTracker(analytics, category);
  }
}
