/*
 * Builds a CommentsBlacklistTracker for dependency injection. Each get call takes an Analytics
 * value from the stored provider and passes it to newInstance, which calls the constructor; create
 * and newInstance expose the same two steps statically.
 */
package ru.pelrorex.modules.comments.ui.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;

public final class CommentsBlacklistTracker_Factory implements Factory<CommentsBlacklistTracker> {
  private final Provider<Analytics> analyticsProvider;

  public CommentsBlacklistTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CommentsBlacklistTracker get() {
    // Nothing is cached here, so every call constructs a new tracker; whether the Analytics inside
    // is shared depends on what the provider returns.
    return newInstance(analyticsProvider.get());
  }

  public static CommentsBlacklistTracker_Factory create(Provider<Analytics> analyticsProvider) {
    return new CommentsBlacklistTracker_Factory(analyticsProvider);
  }

  public static CommentsBlacklistTracker newInstance(Analytics analytics) {
    return new CommentsBlacklistTracker(analytics);
  }
}
