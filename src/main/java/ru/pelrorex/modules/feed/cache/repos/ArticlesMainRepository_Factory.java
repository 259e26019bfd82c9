/*
 * Supplies ArticlesMainRepository instances. Each get() asks both providers for a FeedApi and a
 * FeedItemBuilder, constructs a fresh repository from them, and then runs the members injector on
 * it before returning it. No instance is held here, so two get() calls give two distinct
 * repositories.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class ArticlesMainRepository_Factory implements Factory<ArticlesMainRepository> {
  private final MembersInjector<ArticlesMainRepository> articlesMainRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public ArticlesMainRepository_Factory(
      MembersInjector<ArticlesMainRepository> articlesMainRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
      // These asserts are checked only with JVM assertions enabled; without them a null is
      // accepted here and fails only when get() reaches it.
      assert articlesMainRepositoryMembersInjector != null;
    this.articlesMainRepositoryMembersInjector = articlesMainRepositoryMembersInjector;
      assert apiProvider != null;
    this.apiProvider = apiProvider;
      assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public ArticlesMainRepository get() {  
    return MembersInjectors.injectMembers(articlesMainRepositoryMembersInjector, new ArticlesMainRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static Factory<ArticlesMainRepository> create(
      MembersInjector<ArticlesMainRepository> articlesMainRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new ArticlesMainRepository_Factory(articlesMainRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
