/*
 * Supplies the sidebar runner factory for the sport news feed. It takes the app config from its
 * provider on each get and hands it to the FeedModule singleton's method, which builds the runner
 * factory.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory for FeedModule.provideEtalonSportNewsFeedSidebarRunnerFactory (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideEtalonSportNewsFeedSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Kept as a provider, so the config is read only when get is called.
   */
  private final Provider<SportEtalonConfig> configProvider;

  public FeedModule_ProvideEtalonSportNewsFeedSidebarRunnerFactoryFactory(Provider<SportEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The config is fetched anew each time rather than cached in this factory.
    return provideEtalonSportNewsFeedSidebarRunnerFactory(configProvider.get());
  }

  public static FeedModule_ProvideEtalonSportNewsFeedSidebarRunnerFactoryFactory create(Provider<SportEtalonConfig> configProvider) {
    // A static entry point that is equivalent to calling the constructor.
    return new FeedModule_ProvideEtalonSportNewsFeedSidebarRunnerFactoryFactory(configProvider);
  }

  public static ISidebarRunnerFactory provideEtalonSportNewsFeedSidebarRunnerFactory(SportEtalonConfig config) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers of get never
    // see null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideEtalonSportNewsFeedSidebarRunnerFactory(config));
  }
}
