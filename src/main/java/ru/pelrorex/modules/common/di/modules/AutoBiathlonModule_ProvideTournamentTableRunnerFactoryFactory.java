/*
 * Supplies the overall standings runner factory to the object graph by handing the app's sport
 * config to AutoBiathlonModule. An instance reads its config provider on each get. The static
 * method can be called directly with a config at hand.
 */
package ru.pelrorex.modules.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory of AutoBiathlonModule.provideTournamentTableRunnerFactory: the overall standings runner of the app's sport.
 */
public final class AutoBiathlonModule_ProvideTournamentTableRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Read only in get, so the config is fetched when a factory is requested, not at construction.
   */
  private final Provider<SportEtalonConfig> configProvider;

  public AutoBiathlonModule_ProvideTournamentTableRunnerFactoryFactory(Provider<SportEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTournamentTableRunnerFactory(configProvider.get());
  }

  public static AutoBiathlonModule_ProvideTournamentTableRunnerFactoryFactory create(Provider<SportEtalonConfig> configProvider) {
    return new AutoBiathlonModule_ProvideTournamentTableRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentTableRunnerFactory(SportEtalonConfig config) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AutoBiathlonModule.INSTANCE.provideTournamentTableRunnerFactory(config));
  }
}
