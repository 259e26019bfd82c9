/*
 * Supplies an ISidebarRunnerFactory built by MatchModule.provideTeamTableSidebarRunnerFactory,
 * which, unlike the module methods used by the neighbouring factories, is an instance method. The
 * factory therefore holds the module object alongside the TeamEtalonConfig provider, and each
 * get() pulls the config afresh and calls the module method on that object, caching nothing.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTeamTableSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Receiver for the module call; a null module is not rejected at construction but fails with a
   * NullPointerException on the first get().
   */
  private final MatchModule module;

  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_ProvideTeamTableSidebarRunnerFactoryFactory(MatchModule module,
      Provider<TeamEtalonConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTeamTableSidebarRunnerFactory(module, configProvider.get());
  }

  public static MatchModule_ProvideTeamTableSidebarRunnerFactoryFactory create(MatchModule module,
      Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_ProvideTeamTableSidebarRunnerFactoryFactory(module, configProvider);
  }

  public static ISidebarRunnerFactory provideTeamTableSidebarRunnerFactory(MatchModule instance,
      TeamEtalonConfig config) {
    return Preconditions.checkNotNull(instance.provideTeamTableSidebarRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
