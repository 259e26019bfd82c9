/*
 * Dagger factory that turns a TeamEtalonConfig into an ISidebarRunnerFactory through the static
 * ExtendedFeedModule method. create() stores the config provider. Each get() resolves a config and
 * passes it to the static provide method, which delegates to the module and rejects null.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_ProvideIndexPageEtalonTeamRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public ExtendedFeedModule_ProvideIndexPageEtalonTeamRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // A config is obtained on every call, so repeated get() calls may see different config values
    // if the provider is unscoped.
    return provideIndexPageEtalonTeamRunnerFactory(configProvider.get());
  }

  public static ExtendedFeedModule_ProvideIndexPageEtalonTeamRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new ExtendedFeedModule_ProvideIndexPageEtalonTeamRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideIndexPageEtalonTeamRunnerFactory(
      TeamEtalonConfig config) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideIndexPageEtalonTeamRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
