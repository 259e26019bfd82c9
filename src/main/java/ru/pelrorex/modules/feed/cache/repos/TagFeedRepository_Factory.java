/*
 * Supplies TagFeedRepository instances for Dagger. Each get() call pulls a FeedApi and a
 * FeedItemBuilder from the stored providers and builds a new repository with them. It then runs
 * the members injector over that repository before returning it. The injector and providers are
 * set once, via the constructor or create, and are never replaced.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class TagFeedRepository_Factory implements Factory<TagFeedRepository> {
  private final MembersInjector<TagFeedRepository> tagFeedRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public TagFeedRepository_Factory(
      MembersInjector<TagFeedRepository> tagFeedRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // The assert checks are skipped unless assertions are enabled, so in normal runs a null
    // provider only shows up as a NullPointerException when get() is called.
    assert tagFeedRepositoryMembersInjector != null;
    this.tagFeedRepositoryMembersInjector = tagFeedRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public TagFeedRepository get() {
    // A new TagFeedRepository is built on every call, and nothing here keeps it for reuse.
    return MembersInjectors.injectMembers(
        tagFeedRepositoryMembersInjector,
        new TagFeedRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<TagFeedRepository> create(
      MembersInjector<TagFeedRepository> tagFeedRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new TagFeedRepository_Factory(
        tagFeedRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
