/*
 * Supplies the team index page's ISidebarRunnerFactory. get pulls a TeamEtalonConfig from the
 * provider passed to the constructor or to create and forwards it through the static provide
 * method to ExtendedFeedModule.Companion. checkNotNullFromProvides turns a null result into an
 * exception. No result is stored, so every get call reaches the provider and the module again.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_Companion_ProvideIndexPageEtalonTeamRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamEtalonConfig> configProvider;

  public ExtendedFeedModule_Companion_ProvideIndexPageEtalonTeamRunnerFactoryFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideIndexPageEtalonTeamRunnerFactory(configProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvideIndexPageEtalonTeamRunnerFactoryFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new ExtendedFeedModule_Companion_ProvideIndexPageEtalonTeamRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideIndexPageEtalonTeamRunnerFactory(
      TeamEtalonConfig config) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideIndexPageEtalonTeamRunnerFactory(config));
  }
}
