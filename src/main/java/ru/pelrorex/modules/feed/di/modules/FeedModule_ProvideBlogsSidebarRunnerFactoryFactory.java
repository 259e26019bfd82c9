/*
 * Supplies the blogs sidebar runner factory. It reads SportEtalonConfig from its provider, passes
 * it to the FeedModule singleton's method, and rejects a null result.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory for FeedModule.provideBlogsSidebarRunnerFactory (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideBlogsSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Held as a provider, so the config is not resolved when this factory is built.
   */
  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  public FeedModule_ProvideBlogsSidebarRunnerFactoryFactory(Provider<SportEtalonConfig> sportEtalonConfigProvider) {
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config provider is asked on every get, not once at construction.
    return provideBlogsSidebarRunnerFactory(sportEtalonConfigProvider.get());
  }

  public static FeedModule_ProvideBlogsSidebarRunnerFactoryFactory create(Provider<SportEtalonConfig> sportEtalonConfigProvider) {
    // Does the same as the constructor, as a static entry point.
    return new FeedModule_ProvideBlogsSidebarRunnerFactoryFactory(sportEtalonConfigProvider);
  }

  public static ISidebarRunnerFactory provideBlogsSidebarRunnerFactory(SportEtalonConfig sportEtalonConfig) {
    // checkNotNullFromProvides throws if the module method returns null, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBlogsSidebarRunnerFactory(sportEtalonConfig));
  }
}
