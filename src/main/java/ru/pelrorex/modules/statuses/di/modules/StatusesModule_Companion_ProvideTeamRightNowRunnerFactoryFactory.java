/*
 * Supplies an ISidebarRunnerFactory built from a TeamEtalonConfig to the Dagger graph. get takes a
 * config from the stored provider at each call and passes it to
 * StatusesModule.Companion.provideTeamRightNowRunnerFactory, rejecting a null result. Unlike the
 * no-argument factories, create returns a new instance on every call, because each instance
 * carries its own provider.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class StatusesModule_Companion_ProvideTeamRightNowRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * This provider is queried on every get(), so a non-singleton config binding can yield a
   * different config each time.
   */
  private final Provider<TeamEtalonConfig> configProvider;

  public StatusesModule_Companion_ProvideTeamRightNowRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTeamRightNowRunnerFactory(configProvider.get());
  }

  public static StatusesModule_Companion_ProvideTeamRightNowRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new StatusesModule_Companion_ProvideTeamRightNowRunnerFactoryFactory(configProvider);
  }

  /**
   * This static path lets callers that already hold a config skip the provider.
   */
  public static ISidebarRunnerFactory provideTeamRightNowRunnerFactory(TeamEtalonConfig config) {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.provideTeamRightNowRunnerFactory(config));
  }
}
