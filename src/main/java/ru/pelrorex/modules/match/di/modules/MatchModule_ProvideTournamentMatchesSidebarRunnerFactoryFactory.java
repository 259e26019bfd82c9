/*
 * Supplies the tournament matches ISidebarRunnerFactory by reading a TournamentEtalonConfig from
 * its provider and passing it to the static
 * MatchModule.provideTournamentMatchesSidebarRunnerFactory. No module instance is kept because the
 * module method is static, and no result is cached between get() calls, so each call reads the
 * provider and runs the module method again.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTournamentMatchesSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  public MatchModule_ProvideTournamentMatchesSidebarRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTournamentMatchesSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_ProvideTournamentMatchesSidebarRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new MatchModule_ProvideTournamentMatchesSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentMatchesSidebarRunnerFactory(
      TournamentEtalonConfig config) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than letting get() hand back null.
    return Preconditions.checkNotNull(MatchModule.provideTournamentMatchesSidebarRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
