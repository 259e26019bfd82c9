/*
 * Dagger factory that builds a new MvpVotingDelegate on every get, passing the Analytics its
 * provider returns at that moment.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

public final class MvpVotingDelegate_Factory implements Factory<MvpVotingDelegate> {
  private final Provider<Analytics> analyticsProvider;

  public MvpVotingDelegate_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MvpVotingDelegate get() {
    return new MvpVotingDelegate(analyticsProvider.get());
  }

  /**
   * Only wraps the provider; Analytics is not resolved here.
   */
  public static Factory<MvpVotingDelegate> create(Provider<Analytics> analyticsProvider) {
    return new MvpVotingDelegate_Factory(analyticsProvider);
  }
}
