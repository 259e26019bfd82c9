/*
 * Creates HandpickedPostsRepository objects for Dagger: get takes a FeedApi and a FeedItemBuilder
 * from their providers, constructs a new repository and runs the members injector on it before
 * returning it, while the static create only packages the three dependencies.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class HandpickedPostsRepository_Factory implements Factory<HandpickedPostsRepository> {
  private final MembersInjector<HandpickedPostsRepository> handpickedPostsRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public HandpickedPostsRepository_Factory(
      MembersInjector<HandpickedPostsRepository> handpickedPostsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These checks depend on the JVM running with assertions enabled; without them a null provider
    // is stored and fails with a NullPointerException on the first get.
    assert handpickedPostsRepositoryMembersInjector != null;
    this.handpickedPostsRepositoryMembersInjector = handpickedPostsRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public HandpickedPostsRepository get() {
    // A new repository is returned on every call, so any reuse of instances must come from the
    // caller's scope, not from this factory.
    return MembersInjectors.injectMembers(
        handpickedPostsRepositoryMembersInjector,
        new HandpickedPostsRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  public static Factory<HandpickedPostsRepository> create(
      MembersInjector<HandpickedPostsRepository> handpickedPostsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new HandpickedPostsRepository_Factory(
        handpickedPostsRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
