/*
 * Turns TeamStatsViewModel_Factory into a TeamStatsViewModel.Factory, so the caller supplies only
 * the SavedStateHandle and receives a new TeamStatsViewModel.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TeamStatsViewModel_Factory_Impl implements TeamStatsViewModel.Factory {
  private final TeamStatsViewModel_Factory delegateFactory;

  TeamStatsViewModel_Factory_Impl(TeamStatsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamStatsViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * InstanceFactory hands back the same adapter on every get; the two static builders differ only
   * in the Provider interface of their result.
   */
  public static Provider<TeamStatsViewModel.Factory> create(TeamStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamStatsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TeamStatsViewModel.Factory> createFactoryProvider(
      TeamStatsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamStatsViewModel_Factory_Impl(delegateFactory));
  }
}
