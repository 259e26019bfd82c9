/*
 * Supplies the tournament statistics sidebar runner factory. get reads a TournamentEtalonConfig
 * from its provider and hands it to the static provideTournamentStatSidebarRunnerFactory, which
 * calls MatchModule.Companion and rejects a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Creates the sidebar runner factory that MatchModule.provideTournamentStatSidebarRunnerFactory enters into the set of sidebar runner factories.
 */
public final class MatchModule_Companion_ProvideTournamentStatSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * The tournament configuration is read through this provider inside get, not when the factory is
   * built.
   */
  private final Provider<TournamentEtalonConfig> configProvider;

  public MatchModule_Companion_ProvideTournamentStatSidebarRunnerFactoryFactory(Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Each call goes back to the module, so the factory keeps no built runner factory of its own.
    return provideTournamentStatSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_Companion_ProvideTournamentStatSidebarRunnerFactoryFactory create(Provider<TournamentEtalonConfig> configProvider) {
    return new MatchModule_Companion_ProvideTournamentStatSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentStatSidebarRunnerFactory(TournamentEtalonConfig config) {
    // Throws a NullPointerException when the module returns null, so the failure shows at
    // injection rather than when the sidebar opens.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTournamentStatSidebarRunnerFactory(config));
  }
}
