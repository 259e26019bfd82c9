/*
 * Supplies the tournament table ISidebarRunnerFactory by reading a TournamentEtalonConfig from its
 * provider and passing it to the static MatchModule.provideTournamentTableSidebarRunnerFactory.
 * Because that module method is static, no module object is held, and because nothing is cached,
 * each get() reads the provider and calls the module method once more.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTournamentTableSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  public MatchModule_ProvideTournamentTableSidebarRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTournamentTableSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_ProvideTournamentTableSidebarRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new MatchModule_ProvideTournamentTableSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentTableSidebarRunnerFactory(
      TournamentEtalonConfig config) {
    // Should the module method return null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the caller of get().
    return Preconditions.checkNotNull(MatchModule.provideTournamentTableSidebarRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
