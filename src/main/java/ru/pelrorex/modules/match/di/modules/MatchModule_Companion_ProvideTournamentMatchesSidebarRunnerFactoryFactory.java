/*
 * Supplies the tournament matches sidebar runner factory. get takes a TournamentEtalonConfig, not
 * the team config, from its provider and passes it through the static
 * provideTournamentMatchesSidebarRunnerFactory to MatchModule.Companion, whose result must be
 * non-null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Creates the sidebar runner factory that MatchModule.provideTournamentMatchesSidebarRunnerFactory enters into the set of sidebar runner factories.
 */
public final class MatchModule_Companion_ProvideTournamentMatchesSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Takes the tournament configuration; the team sidebar factories take TeamEtalonConfig instead.
   */
  private final Provider<TournamentEtalonConfig> configProvider;

  public MatchModule_Companion_ProvideTournamentMatchesSidebarRunnerFactoryFactory(Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config is fetched anew on each call and the module builds the runner factory from it;
    // nothing is cached here.
    return provideTournamentMatchesSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_Companion_ProvideTournamentMatchesSidebarRunnerFactoryFactory create(Provider<TournamentEtalonConfig> configProvider) {
    return new MatchModule_Companion_ProvideTournamentMatchesSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentMatchesSidebarRunnerFactory(TournamentEtalonConfig config) {
    // checkNotNullFromProvides throws if the module method returns null, so a null runner factory
    // never enters the sidebar.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTournamentMatchesSidebarRunnerFactory(config));
  }
}
