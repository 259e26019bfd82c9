/*
 * Dagger factory that supplies an ISidebarRunnerFactory for team statistics. It keeps a provider
 * of TeamEtalonConfig, and each get reads a fresh config from it and passes it to the static
 * provide method. That method delegates to the MatchModule companion and, through
 * checkNotNullFromProvides, throws instead of returning null. create wraps the provider in a new
 * factory.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_Companion_ProvideTeamStatsSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_Companion_ProvideTeamStatsSidebarRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTeamStatsSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_Companion_ProvideTeamStatsSidebarRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_Companion_ProvideTeamStatsSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTeamStatsSidebarRunnerFactory(
      TeamEtalonConfig config) {
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTeamStatsSidebarRunnerFactory(config));
  }
}
