/*
 * Supplies the tournament index page's ISidebarRunnerFactory. get takes a TournamentEtalonConfig
 * from the provider held since construction and hands it to
 * provideEtalonTournamentIndexPageRunnerFactory, which delegates to ExtendedFeedModule.Companion
 * and throws through checkNotNullFromProvides on a null result. Every get repeats both steps, so
 * any reuse of the factory object depends on the provider and the module.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_Companion_ProvideEtalonTournamentIndexPageRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  public ExtendedFeedModule_Companion_ProvideEtalonTournamentIndexPageRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideEtalonTournamentIndexPageRunnerFactory(configProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvideEtalonTournamentIndexPageRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new ExtendedFeedModule_Companion_ProvideEtalonTournamentIndexPageRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideEtalonTournamentIndexPageRunnerFactory(
      TournamentEtalonConfig config) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideEtalonTournamentIndexPageRunnerFactory(config));
  }
}
