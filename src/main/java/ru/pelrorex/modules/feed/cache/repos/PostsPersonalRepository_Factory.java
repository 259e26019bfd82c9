/*
 * Supplies PostsPersonalRepository instances for Dagger. Each get() call pulls a FeedApi and a
 * FeedItemBuilder from the stored providers and constructs the repository with them. It then runs
 * the members injector over that repository before returning it. The injector and both providers
 * are set once, through the constructor or create, and are final.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class PostsPersonalRepository_Factory implements Factory<PostsPersonalRepository> {
  private final MembersInjector<PostsPersonalRepository> postsPersonalRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public PostsPersonalRepository_Factory(
      MembersInjector<PostsPersonalRepository> postsPersonalRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These checks run only when the JVM has assertions enabled, so in a normal run a null
    // provider shows up instead as a NullPointerException once get() calls it.
    assert postsPersonalRepositoryMembersInjector != null;
    this.postsPersonalRepositoryMembersInjector = postsPersonalRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public PostsPersonalRepository get() {
    // Nothing is cached here, so two get() calls yield two distinct repositories, each with its
    // own base-class state.
    return MembersInjectors.injectMembers(
        postsPersonalRepositoryMembersInjector,
        new PostsPersonalRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<PostsPersonalRepository> create(
      MembersInjector<PostsPersonalRepository> postsPersonalRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new PostsPersonalRepository_Factory(
        postsPersonalRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
