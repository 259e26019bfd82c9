/*
 * Turns the TournamentEtalonConfig obtained from its provider into an ISidebarRunnerFactory
 * through the static MatchModule.provideTournamentStatSidebarRunnerFactory. The matches and table
 * factories depend on a provider of this same config type. Each get() reads the provider and runs
 * the module method again, with nothing cached.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class MatchModule_ProvideTournamentStatSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  public MatchModule_ProvideTournamentStatSidebarRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTournamentStatSidebarRunnerFactory(configProvider.get());
  }

  public static MatchModule_ProvideTournamentStatSidebarRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new MatchModule_ProvideTournamentStatSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideTournamentStatSidebarRunnerFactory(
      TournamentEtalonConfig config) {
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(MatchModule.provideTournamentStatSidebarRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
