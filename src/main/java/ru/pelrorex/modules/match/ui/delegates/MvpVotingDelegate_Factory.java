/*
 * Builds a new MvpVotingDelegate on each get(), pulling Analytics from its provider at that
 * moment; create() is a static shortcut to the constructor.
 */
package ru.pelrorex.modules.match.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;

public final class MvpVotingDelegate_Factory implements Factory<MvpVotingDelegate> {
  private final Provider<Analytics> analyticsProvider;

  public MvpVotingDelegate_Factory(Provider<Analytics> analyticsProvider) {    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MvpVotingDelegate get() {    return new MvpVotingDelegate(analyticsProvider.get());  }

  public static Factory<MvpVotingDelegate> create(Provider<Analytics> analyticsProvider) {    return new MvpVotingDelegate_Factory(analyticsProvider);  }
}
