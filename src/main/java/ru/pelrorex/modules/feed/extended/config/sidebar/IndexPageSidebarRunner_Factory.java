/*
 * Builds IndexPageSidebarRunner objects with the Analytics held by the graph: get() reads the
 * provider and passes its value to newInstance.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.Analytics;

/**
 * Assisted factory of IndexPageSidebarRunner: the assisted values come from the caller, the rest from the graph.
 */
public final class IndexPageSidebarRunner_Factory {
  private final Provider<Analytics> analyticsProvider;

  public IndexPageSidebarRunner_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Makes a new runner on every call and fetches Analytics again each time.
   */
  public IndexPageSidebarRunner get() {
    return newInstance(analyticsProvider.get());
  }

  public static IndexPageSidebarRunner_Factory create(Provider<Analytics> analyticsProvider) {
    return new IndexPageSidebarRunner_Factory(analyticsProvider);
  }

  /**
   * Can be called directly when the caller already has an Analytics.
   */
  public static IndexPageSidebarRunner newInstance(Analytics analytics) {
    return new IndexPageSidebarRunner(analytics);
  }
}
