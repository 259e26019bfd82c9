/*
 * Provides the TeamSTransfers ISidebarRunnerFactory from TeamEtalonConfig. Each get call resolves
 * the config from its provider and passes it to provideTeamSTransfersSidebarRunnerFactory. That
 * method delegates to MatchModule and throws NullPointerException if the module returns null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTeamSTransfersSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_ProvideTeamSTransfersSidebarRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config is requested anew on each call rather than stored when the factory is built.
    return provideTeamSTransfersSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_ProvideTeamSTransfersSidebarRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_ProvideTeamSTransfersSidebarRunnerFactoryFactory(configProvider);
  }

  /**
   * Static so callers holding a config can get the null-checked result directly, without creating
   * a factory instance.
   */
  public static ISidebarRunnerFactory provideTeamSTransfersSidebarRunnerFactory(
      TeamEtalonConfig config) {
    return Preconditions.checkNotNull(MatchModule.provideTeamSTransfersSidebarRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
