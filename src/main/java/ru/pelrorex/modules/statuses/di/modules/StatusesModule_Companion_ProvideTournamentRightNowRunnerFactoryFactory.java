/*
 * Supplies an ISidebarRunnerFactory built from a TournamentEtalonConfig to the Dagger graph. get
 * takes the config from the stored provider at each call and passes it to
 * StatusesModule.Companion.provideTournamentRightNowRunnerFactory. checkNotNullFromProvides throws
 * if that returns null. create builds a fresh factory on each call, since each factory holds its
 * own provider.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class StatusesModule_Companion_ProvideTournamentRightNowRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * This provider is read on every get() rather than once at construction, so the config is taken
   * as late as possible.
   */
  private final Provider<TournamentEtalonConfig> configProvider;

  public StatusesModule_Companion_ProvideTournamentRightNowRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTournamentRightNowRunnerFactory(configProvider.get());
  }

  public static StatusesModule_Companion_ProvideTournamentRightNowRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new StatusesModule_Companion_ProvideTournamentRightNowRunnerFactoryFactory(configProvider);
  }

  /**
   * This static path lets callers that already hold a config skip the provider.
   */
  public static ISidebarRunnerFactory provideTournamentRightNowRunnerFactory(
      TournamentEtalonConfig config) {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.provideTournamentRightNowRunnerFactory(config));
  }
}
