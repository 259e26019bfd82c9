/*
 * Dagger factory that turns a SportEtalonConfig into an ISidebarRunnerFactory through the static
 * ExtendedFeedModule method. create() stores the config provider. Each get() reads a config from
 * it and passes that config to the static provide method, which delegates to the module and
 * rejects a null result.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_ProvideEtalonSportIndexPageRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<SportEtalonConfig> configProvider;

  public ExtendedFeedModule_ProvideEtalonSportIndexPageRunnerFactoryFactory(
      Provider<SportEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config is fetched anew on every call, so a changed or unscoped config provider can yield
    // a different runner factory each time.
    return provideEtalonSportIndexPageRunnerFactory(configProvider.get());
  }

  public static ExtendedFeedModule_ProvideEtalonSportIndexPageRunnerFactoryFactory create(
      Provider<SportEtalonConfig> configProvider) {
    return new ExtendedFeedModule_ProvideEtalonSportIndexPageRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideEtalonSportIndexPageRunnerFactory(
      SportEtalonConfig config) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideEtalonSportIndexPageRunnerFactory(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
