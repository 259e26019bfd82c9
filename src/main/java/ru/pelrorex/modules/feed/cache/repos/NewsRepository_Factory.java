/*
 * Supplies NewsRepository instances. Each get() builds a new repository from the current FeedApi
 * and FeedItemBuilder provider values, then passes it through the members injector before
 * returning it. The static create method does the same as calling the constructor directly.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final MembersInjector<NewsRepository> newsRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public NewsRepository_Factory(
      MembersInjector<NewsRepository> newsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is and a null provider fails later in get().
    assert newsRepositoryMembersInjector != null;
    this.newsRepositoryMembersInjector = newsRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public NewsRepository get() {
    // No instance is cached here, so every call yields a distinct repository.
    return MembersInjectors.injectMembers(
        newsRepositoryMembersInjector,
        new NewsRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  public static Factory<NewsRepository> create(
      MembersInjector<NewsRepository> newsRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new NewsRepository_Factory(
        newsRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
