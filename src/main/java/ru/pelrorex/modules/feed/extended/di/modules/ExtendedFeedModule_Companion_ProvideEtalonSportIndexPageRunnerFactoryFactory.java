/*
 * Supplies the sport index page's ISidebarRunnerFactory. get pulls a SportEtalonConfig from the
 * injected provider and passes it to the static provide method, which calls
 * ExtendedFeedModule.Companion; checkNotNullFromProvides throws if that call returns null. create
 * only wraps the provider. Nothing is cached here: each get asks the provider for the config and
 * calls the module again.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_Companion_ProvideEtalonSportIndexPageRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<SportEtalonConfig> configProvider;

  public ExtendedFeedModule_Companion_ProvideEtalonSportIndexPageRunnerFactoryFactory(
      Provider<SportEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideEtalonSportIndexPageRunnerFactory(configProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvideEtalonSportIndexPageRunnerFactoryFactory create(
      Provider<SportEtalonConfig> configProvider) {
    return new ExtendedFeedModule_Companion_ProvideEtalonSportIndexPageRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideEtalonSportIndexPageRunnerFactory(
      SportEtalonConfig config) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideEtalonSportIndexPageRunnerFactory(config));
  }
}
