/*
 * Turns a TeamNewsFeedSidebarRunnerFactory into an ISidebarRunnerFactory for injection. get
 * fetches the concrete factory from its provider and routes it through FeedModule's
 * provideNewFeedRunnerFactory. The static create and provide methods let callers build this
 * factory, or call the binding directly, without going through get.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.feed.config.sidebar.TeamNewsFeedSidebarRunnerFactory;

public final class FeedModule_ProvideNewFeedRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<TeamNewsFeedSidebarRunnerFactory> factoryProvider;

  public FeedModule_ProvideNewFeedRunnerFactoryFactory(
      Provider<TeamNewsFeedSidebarRunnerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The concrete factory is requested on every get, so whether the same object comes back each
    // time is up to the provider.
    return provideNewFeedRunnerFactory(factoryProvider.get());
  }

  public static FeedModule_ProvideNewFeedRunnerFactoryFactory create(
      Provider<TeamNewsFeedSidebarRunnerFactory> factoryProvider) {
    return new FeedModule_ProvideNewFeedRunnerFactoryFactory(factoryProvider);
  }

  public static ISidebarRunnerFactory provideNewFeedRunnerFactory(
      TeamNewsFeedSidebarRunnerFactory factory) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideNewFeedRunnerFactory(factory));
  }
}
