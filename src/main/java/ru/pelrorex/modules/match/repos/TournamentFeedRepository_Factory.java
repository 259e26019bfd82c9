/*
 * Dagger factory for TournamentFeedRepository. For each get call it takes a FeedApi and a
 * FeedItemBuilder from its providers, builds a new repository, and then applies member injection
 * to it. Nothing is cached, so repeated calls return distinct instances.
 */
package ru.pelrorex.modules.match.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

/**
 * The factory is final, and it is created either through its constructor or through the static
 * create method.
 */
public final class TournamentFeedRepository_Factory
    implements Factory<TournamentFeedRepository> {
  private final MembersInjector<TournamentFeedRepository>
      tournamentFeedRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public TournamentFeedRepository_Factory(
      MembersInjector<TournamentFeedRepository>
          tournamentFeedRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // The null checks are active only when assertions are enabled at runtime.
    assert tournamentFeedRepositoryMembersInjector != null;
    this.tournamentFeedRepositoryMembersInjector =
        tournamentFeedRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public TournamentFeedRepository get() {
    // The constructor runs first and member injection second, so injected fields are not yet set
    // while the constructor is running.
    return MembersInjectors.injectMembers(
        tournamentFeedRepositoryMembersInjector,
        new TournamentFeedRepository(
            apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static factory method used by the component; it only wraps the constructor.
   */
  public static Factory<TournamentFeedRepository> create(
      MembersInjector<TournamentFeedRepository>
          tournamentFeedRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new TournamentFeedRepository_Factory(
        tournamentFeedRepositoryMembersInjector,
        apiProvider,
        feedItemBuilderProvider);
  }
}
