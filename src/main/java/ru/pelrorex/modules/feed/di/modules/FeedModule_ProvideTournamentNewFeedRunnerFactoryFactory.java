/*
 * Adapts a TournamentNewsFeedSidebarRunnerFactory into an ISidebarRunnerFactory for injection. get
 * fetches the concrete factory from its provider, passes it to FeedModule's
 * provideTournamentNewFeedRunnerFactory, and returns the result once it is confirmed non-null. The
 * static methods let callers build this factory or call the binding directly.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.feed.config.sidebar.TournamentNewsFeedSidebarRunnerFactory;

public final class FeedModule_ProvideTournamentNewFeedRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Kept unresolved, so the sidebar runner factory is only requested when get is called.
   */
  private final Provider<TournamentNewsFeedSidebarRunnerFactory> factoryProvider;

  public FeedModule_ProvideTournamentNewFeedRunnerFactoryFactory(
      Provider<TournamentNewsFeedSidebarRunnerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Each get goes back to the provider, so whether one instance is reused is decided there.
    return provideTournamentNewFeedRunnerFactory(factoryProvider.get());
  }

  public static FeedModule_ProvideTournamentNewFeedRunnerFactoryFactory create(
      Provider<TournamentNewsFeedSidebarRunnerFactory> factoryProvider) {
    return new FeedModule_ProvideTournamentNewFeedRunnerFactoryFactory(factoryProvider);
  }

  public static ISidebarRunnerFactory provideTournamentNewFeedRunnerFactory(
      TournamentNewsFeedSidebarRunnerFactory factory) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideTournamentNewFeedRunnerFactory(factory));
  }
}
