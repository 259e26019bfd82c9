package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

/**
 * Dagger factory that builds a NewsMainRepository from its two providers, then runs the members
 * injector on the new instance.
 */
public final class NewsMainRepository_Factory implements Factory<NewsMainRepository> {
  private final MembersInjector<NewsMainRepository> newsMainRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public NewsMainRepository_Factory(MembersInjector<NewsMainRepository> newsMainRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // Asserts only run with -ea, so a null dependency here is caught at construction only when
    // assertions are enabled.
    assert newsMainRepositoryMembersInjector != null;
    this.newsMainRepositoryMembersInjector = newsMainRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override public NewsMainRepository get() {  
    // Each get() builds a new repository and pulls fresh values from both providers; scoping, if
    // any, is applied by the caller.
    return MembersInjectors.injectMembers(newsMainRepositoryMembersInjector, new NewsMainRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  public static Factory<NewsMainRepository> create(MembersInjector<NewsMainRepository> newsMainRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new NewsMainRepository_Factory(newsMainRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
