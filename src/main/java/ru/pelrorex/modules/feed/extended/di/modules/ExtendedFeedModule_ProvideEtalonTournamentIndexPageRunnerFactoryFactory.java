/*
 * Dagger factory that turns a TournamentEtalonConfig into an ISidebarRunnerFactory through the
 * static ExtendedFeedModule method. create() only keeps the config provider. Each get() pulls one
 * config from it and hands it to the static provide method, which delegates to the module and
 * rejects null.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_ProvideEtalonTournamentIndexPageRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TournamentEtalonConfig> configProvider;

  public ExtendedFeedModule_ProvideEtalonTournamentIndexPageRunnerFactoryFactory(
      Provider<TournamentEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The provider is queried on every get(), so repeated calls return the same factory only if
    // the module and provider make them so.
    return provideEtalonTournamentIndexPageRunnerFactory(configProvider.get());
  }

  public static ExtendedFeedModule_ProvideEtalonTournamentIndexPageRunnerFactoryFactory create(
      Provider<TournamentEtalonConfig> configProvider) {
    return new ExtendedFeedModule_ProvideEtalonTournamentIndexPageRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideEtalonTournamentIndexPageRunnerFactory(
      TournamentEtalonConfig config) {
    // When the module returns null, this throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideEtalonTournamentIndexPageRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
