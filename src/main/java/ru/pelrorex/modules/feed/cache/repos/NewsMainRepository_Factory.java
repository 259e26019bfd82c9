/*
 * Supplies NewsMainRepository instances. Every get() draws a FeedApi and a FeedItemBuilder from
 * the providers, constructs a new repository and runs the members injector on it. No instance is
 * retained, so each call returns a separate repository.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class NewsMainRepository_Factory implements Factory<NewsMainRepository> {
  private final MembersInjector<NewsMainRepository> newsMainRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public NewsMainRepository_Factory(
      MembersInjector<NewsMainRepository> newsMainRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
      // Asserts are evaluated only with JVM assertions on; otherwise a null is stored and fails
      // later when get() uses it.
      assert newsMainRepositoryMembersInjector != null;
    this.newsMainRepositoryMembersInjector = newsMainRepositoryMembersInjector;
      assert apiProvider != null;
    this.apiProvider = apiProvider;
      assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public NewsMainRepository get() {  
    return MembersInjectors.injectMembers(newsMainRepositoryMembersInjector, new NewsMainRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static creation method equivalent to the constructor.
   */
  public static Factory<NewsMainRepository> create(
      MembersInjector<NewsMainRepository> newsMainRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new NewsMainRepository_Factory(newsMainRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
