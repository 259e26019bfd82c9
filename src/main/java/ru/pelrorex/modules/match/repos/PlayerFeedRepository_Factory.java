/*
 * Dagger factory that creates a PlayerFeedRepository. It reads the FeedApi and FeedItemBuilder
 * from their providers, calls the constructor, and then passes the new object through the members
 * injector. Each get call builds a separate repository, so the factory itself caches nothing.
 */
package ru.pelrorex.modules.match.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

/**
 * Holds the providers that are resolved lazily, once for each get call.
 */
public final class PlayerFeedRepository_Factory implements Factory<PlayerFeedRepository> {
  private final MembersInjector<PlayerFeedRepository> playerFeedRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public PlayerFeedRepository_Factory(
      MembersInjector<PlayerFeedRepository> playerFeedRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null would go
    // unnoticed until get is called.
    assert playerFeedRepositoryMembersInjector != null;
    this.playerFeedRepositoryMembersInjector = playerFeedRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public PlayerFeedRepository get() {
    // Member injection runs after construction, so any injected fields are set only once the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        playerFeedRepositoryMembersInjector,
        new PlayerFeedRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static entry point for the component wiring; it does the same work as the constructor.
   */
  public static Factory<PlayerFeedRepository> create(
      MembersInjector<PlayerFeedRepository> playerFeedRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new PlayerFeedRepository_Factory(
        playerFeedRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
