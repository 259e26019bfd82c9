/*
 * Supplies the team sidebar runner factory that StatusesModule builds from a TeamEtalonConfig. The
 * config arrives through a Provider held in the only field, and get reads it at call time rather
 * than at construction, so no config is requested until a runner factory is. create and the
 * constructor give equivalent new objects.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class StatusesModule_ProvideTeamRightNowRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public StatusesModule_ProvideTeamRightNowRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTeamRightNowRunnerFactory(configProvider.get());
  }

  public static StatusesModule_ProvideTeamRightNowRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new StatusesModule_ProvideTeamRightNowRunnerFactoryFactory(configProvider);
  }

  /**
   * Can be called directly with a config already in hand; a null from the module becomes a
   * NullPointerException here.
   */
  public static ISidebarRunnerFactory provideTeamRightNowRunnerFactory(TeamEtalonConfig config) {
    return Preconditions.checkNotNull(StatusesModule.provideTeamRightNowRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
