/*
 * Provides an ISidebarRunnerFactory built from TeamEtalonConfig. Each get call resolves the config
 * from its provider and passes it to provideMatchCenterRunner. That method delegates to
 * MatchModule and throws NullPointerException if the module returns null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideMatchCenterRunnerFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public MatchModule_ProvideMatchCenterRunnerFactory(Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config is read from the provider on every call, not captured when the factory is
    // created.
    return provideMatchCenterRunner(configProvider.get());
  }

  public static MatchModule_ProvideMatchCenterRunnerFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new MatchModule_ProvideMatchCenterRunnerFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideMatchCenterRunner(TeamEtalonConfig config) {
    return Preconditions.checkNotNull(MatchModule.provideMatchCenterRunner(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
