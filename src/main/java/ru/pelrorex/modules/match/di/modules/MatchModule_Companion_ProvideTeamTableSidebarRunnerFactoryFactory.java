/*
 * Supplies the team table sidebar runner factory. get takes a TeamEtalonConfig from the stored
 * provider and hands it to the static provideTeamTableSidebarRunnerFactory, which calls
 * MatchModule.Companion and rejects a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Creates the sidebar runner factory that MatchModule.provideTeamTableSidebarRunnerFactory enters into the set of sidebar runner factories.
 */
public final class MatchModule_Companion_ProvideTeamTableSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Read through the provider inside get, so the config is not fetched until a runner factory is
   * needed.
   */
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_Companion_ProvideTeamTableSidebarRunnerFactoryFactory(Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Every call builds through the module; the factory itself keeps no result between calls.
    return provideTeamTableSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_Companion_ProvideTeamTableSidebarRunnerFactoryFactory create(Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_Companion_ProvideTeamTableSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTeamTableSidebarRunnerFactory(TeamEtalonConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTeamTableSidebarRunnerFactory(config));
  }
}
