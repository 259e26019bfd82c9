package ru.pelrorex.modules.match.legacy.config.sidebar;

import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.Analytics;

/**
 * Assisted factory of StatisticsRunner: the assisted values come from the caller, the rest from the graph.
 */
public final class StatisticsRunner_Factory {
  private final Provider<Analytics> analyticsProvider;

  public StatisticsRunner_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public StatisticsRunner get() {
    return newInstance(analyticsProvider.get());
  }

  public static StatisticsRunner_Factory create(Provider<Analytics> analyticsProvider) {
    return new StatisticsRunner_Factory(analyticsProvider);
  }

  public static StatisticsRunner newInstance(Analytics analytics) {
    return new StatisticsRunner(analytics);
  }
}
