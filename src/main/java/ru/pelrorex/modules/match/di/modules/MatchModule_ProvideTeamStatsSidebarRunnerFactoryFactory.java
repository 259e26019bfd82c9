/*
 * Supplies an ISidebarRunnerFactory for injection by reading a TeamEtalonConfig from its provider
 * and passing it to the static MatchModule.provideTeamStatsSidebarRunnerFactory. The factory holds
 * only the provider and keeps no result, so every get() asks the provider again and invokes the
 * module method anew.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTeamStatsSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_ProvideTeamStatsSidebarRunnerFactoryFactory(Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTeamStatsSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_ProvideTeamStatsSidebarRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_ProvideTeamStatsSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTeamStatsSidebarRunnerFactory(
      TeamEtalonConfig config) {
    // A null result from the module method is turned into a NullPointerException carrying this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(MatchModule.provideTeamStatsSidebarRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
