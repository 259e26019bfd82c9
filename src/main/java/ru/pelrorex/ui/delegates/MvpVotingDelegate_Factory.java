package ru.pelrorex.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.analytics.Analytics;

/**
 * Creates a new MvpVotingDelegate on each get(), using the Analytics instance the provider returns
 * at that moment.
 */
public final class MvpVotingDelegate_Factory implements Factory<MvpVotingDelegate> {
  private final Provider<Analytics> analyticsProvider;

  public MvpVotingDelegate_Factory(Provider<Analytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MvpVotingDelegate get() {
    return new MvpVotingDelegate(
        analyticsProvider.get());
  }

  public static Factory<MvpVotingDelegate> create(Provider<Analytics> analyticsProvider) {
    return new MvpVotingDelegate_Factory(analyticsProvider);
  }
}
