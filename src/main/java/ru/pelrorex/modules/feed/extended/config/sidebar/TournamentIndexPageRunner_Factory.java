/*
 * Creates TournamentIndexPageRunner objects from a tournament config and a tournament feed
 * navigator, in the same shape as the team runner factory. The config is read eagerly and the
 * navigator is read lazily.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;
import ru.pelrorex.modules.match.navigator.TournamentFeedNavigator;

public final class TournamentIndexPageRunner_Factory {
  private final Provider<TournamentEtalonConfig> configProvider;

  private final Provider<TournamentFeedNavigator> tournamentFeedNavigatorProvider;

  public TournamentIndexPageRunner_Factory(Provider<TournamentEtalonConfig> configProvider,
      Provider<TournamentFeedNavigator> tournamentFeedNavigatorProvider) {
    this.configProvider = configProvider;
    this.tournamentFeedNavigatorProvider = tournamentFeedNavigatorProvider;
  }

  public TournamentIndexPageRunner get() {
    // The config provider is called right away, but the navigator provider sits behind
    // DoubleCheck.lazy. It is invoked at most once, on the runner's first Lazy.get, and its result
    // is cached for later calls.
    return newInstance(configProvider.get(), DoubleCheck.lazy(tournamentFeedNavigatorProvider));
  }

  public static TournamentIndexPageRunner_Factory create(
      Provider<TournamentEtalonConfig> configProvider,
      Provider<TournamentFeedNavigator> tournamentFeedNavigatorProvider) {
    return new TournamentIndexPageRunner_Factory(configProvider, tournamentFeedNavigatorProvider);
  }

  /**
   * Lets callers that already hold a config and a Lazy navigator build a runner without this
   * factory.
   */
  public static TournamentIndexPageRunner newInstance(TournamentEtalonConfig config,
      Lazy<TournamentFeedNavigator> tournamentFeedNavigator) {
    return new TournamentIndexPageRunner(config, tournamentFeedNavigator);
  }
}
