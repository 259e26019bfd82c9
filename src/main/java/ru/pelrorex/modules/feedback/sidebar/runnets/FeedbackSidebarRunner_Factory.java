package ru.pelrorex.modules.feedback.sidebar.runnets;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.SnowplowAnalytics;

/**
 * Dagger factory of FeedbackSidebarRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FeedbackSidebarRunner_Factory {
  private final Provider<SnowplowAnalytics> arg0Provider;

  public FeedbackSidebarRunner_Factory(Provider<SnowplowAnalytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  public FeedbackSidebarRunner get() {
    return newInstance(arg0Provider.get());
  }

  public static FeedbackSidebarRunner_Factory create(Provider<SnowplowAnalytics> arg0Provider) {
    return new FeedbackSidebarRunner_Factory(arg0Provider);
  }

  public static FeedbackSidebarRunner newInstance(SnowplowAnalytics arg0) {
    return new FeedbackSidebarRunner(arg0);
  }
}
