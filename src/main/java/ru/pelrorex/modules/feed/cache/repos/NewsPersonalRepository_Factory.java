/*
 * Supplies NewsPersonalRepository instances to Dagger. get() takes a FeedApi and a FeedItemBuilder
 * from their providers, constructs the repository and runs the members injector on it before
 * returning it. Each get() call creates a new instance; any reuse depends on how the component
 * wraps this factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class NewsPersonalRepository_Factory implements Factory<NewsPersonalRepository> {
  private final MembersInjector<NewsPersonalRepository> newsPersonalRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public NewsPersonalRepository_Factory(MembersInjector<NewsPersonalRepository> newsPersonalRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get().
    assert newsPersonalRepositoryMembersInjector != null;
    this.newsPersonalRepositoryMembersInjector = newsPersonalRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override public NewsPersonalRepository get() {  
    // Constructor injection happens first, then MembersInjectors.injectMembers applies field and
    // method injection to the same object and returns it.
    return MembersInjectors.injectMembers(newsPersonalRepositoryMembersInjector, new NewsPersonalRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<NewsPersonalRepository> create(MembersInjector<NewsPersonalRepository> newsPersonalRepositoryMembersInjector, Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new NewsPersonalRepository_Factory(newsPersonalRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
