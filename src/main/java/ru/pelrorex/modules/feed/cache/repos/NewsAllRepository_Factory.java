/*
 * Supplies NewsAllRepository instances. Each get() takes a FeedApi and a FeedItemBuilder from the
 * providers, builds a new repository, and passes it through the members injector before returning
 * it. Since nothing is stored, each get() yields a separate repository.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class NewsAllRepository_Factory implements Factory<NewsAllRepository> {
  private final MembersInjector<NewsAllRepository> newsAllRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public NewsAllRepository_Factory(
      MembersInjector<NewsAllRepository> newsAllRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
      // These asserts run only with JVM assertions enabled; otherwise a null is accepted and
      // causes trouble only in get().
      assert newsAllRepositoryMembersInjector != null;
    this.newsAllRepositoryMembersInjector = newsAllRepositoryMembersInjector;
      assert apiProvider != null;
    this.apiProvider = apiProvider;
      assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public NewsAllRepository get() {  
    return MembersInjectors.injectMembers(newsAllRepositoryMembersInjector, new NewsAllRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<NewsAllRepository> create(
      MembersInjector<NewsAllRepository> newsAllRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new NewsAllRepository_Factory(newsAllRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
