/*
 * Provides the team line-up ISidebarRunnerFactory from TeamEtalonConfig. Each get call resolves
 * the config and passes it to provideTeamLineUpRunnerFactory. That method delegates to MatchModule
 * and throws NullPointerException when the module returns null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTeamLineUpRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_ProvideTeamLineUpRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config comes from the provider on every call, so this factory keeps no config of its
    // own.
    return provideTeamLineUpRunnerFactory(configProvider.get());
  }

  public static MatchModule_ProvideTeamLineUpRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_ProvideTeamLineUpRunnerFactoryFactory(configProvider);
  }

  /**
   * Static so the module call and its null check can run with a config already in hand, without
   * building a factory.
   */
  public static ISidebarRunnerFactory provideTeamLineUpRunnerFactory(TeamEtalonConfig config) {
    return Preconditions.checkNotNull(MatchModule.provideTeamLineUpRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
