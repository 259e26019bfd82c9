/*
 * Supplies the tournament sidebar runner factory that StatusesModule builds from a
 * TournamentEtalonConfig. Building this factory only stores the config Provider; the config is
 * fetched when get runs and is passed to the static method. Each create call makes a new factory,
 * unlike the input-free factories in this package that share one instance.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class StatusesModule_ProvideTournamentRightNowRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  public StatusesModule_ProvideTournamentRightNowRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Asks the provider again on every get, so each call may see a different config object if the
    // provider returns new ones.
    return provideTournamentRightNowRunnerFactory(configProvider.get());
  }

  public static StatusesModule_ProvideTournamentRightNowRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new StatusesModule_ProvideTournamentRightNowRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentRightNowRunnerFactory(
      TournamentEtalonConfig config) {
    return Preconditions.checkNotNull(StatusesModule.provideTournamentRightNowRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
