/*
 * Supplies ArticlesAllRepository instances. Each get() pulls a FeedApi and a FeedItemBuilder from
 * their providers, builds a new repository with them, and then passes it through the members
 * injector. Nothing is kept between calls, so every get() returns a separate repository.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class ArticlesAllRepository_Factory implements Factory<ArticlesAllRepository> {
  private final MembersInjector<ArticlesAllRepository> articlesAllRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public ArticlesAllRepository_Factory(
      MembersInjector<ArticlesAllRepository> articlesAllRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
      // These asserts run only when JVM assertions are enabled; otherwise a null argument is
      // stored and shows up only once get() uses it.
      assert articlesAllRepositoryMembersInjector != null;
    this.articlesAllRepositoryMembersInjector = articlesAllRepositoryMembersInjector;
      assert apiProvider != null;
    this.apiProvider = apiProvider;
      assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public ArticlesAllRepository get() {  
    return MembersInjectors.injectMembers(articlesAllRepositoryMembersInjector, new ArticlesAllRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these three arguments.
   */
  public static Factory<ArticlesAllRepository> create(
      MembersInjector<ArticlesAllRepository> articlesAllRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new ArticlesAllRepository_Factory(articlesAllRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
