/*
 * Builds AllPostsRepository instances for Dagger: get constructs a fresh repository from the two
 * providers on each call and then runs the members injector over it, while the static create wires
 * the three dependencies into a factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class AllPostsRepository_Factory implements Factory<AllPostsRepository> {
  private final MembersInjector<AllPostsRepository> allPostsRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public AllPostsRepository_Factory(
      MembersInjector<AllPostsRepository> allPostsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException in get.
    assert allPostsRepositoryMembersInjector != null;
    this.allPostsRepositoryMembersInjector = allPostsRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public AllPostsRepository get() {
    // Nothing is cached here, so each get yields a new repository; the constructor runs before
    // member injection, so injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        allPostsRepositoryMembersInjector,
        new AllPostsRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  public static Factory<AllPostsRepository> create(
      MembersInjector<AllPostsRepository> allPostsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new AllPostsRepository_Factory(
        allPostsRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
