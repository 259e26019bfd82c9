/*
 * Supplies ArticlesPersonalRepository instances. Every get() obtains a FeedApi and a
 * FeedItemBuilder from the providers, constructs a new repository with them, and hands it to the
 * members injector, which returns it. The factory keeps no instance of its own, so each get()
 * yields an independent repository with its own base-class state.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class ArticlesPersonalRepository_Factory implements Factory<ArticlesPersonalRepository> {
  private final MembersInjector<ArticlesPersonalRepository> articlesPersonalRepositoryMembersInjector;
  private final Provider<FeedApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public ArticlesPersonalRepository_Factory(
      MembersInjector<ArticlesPersonalRepository> articlesPersonalRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
      // Checked only when JVM assertions are on; otherwise a null argument is stored silently and
      // the failure appears later in get().
      assert articlesPersonalRepositoryMembersInjector != null;
    this.articlesPersonalRepositoryMembersInjector = articlesPersonalRepositoryMembersInjector;
      assert apiProvider != null;
    this.apiProvider = apiProvider;
      assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public ArticlesPersonalRepository get() {  
    return MembersInjectors.injectMembers(articlesPersonalRepositoryMembersInjector, new ArticlesPersonalRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static creation method equivalent to the constructor, taking the same three arguments.
   */
  public static Factory<ArticlesPersonalRepository> create(
      MembersInjector<ArticlesPersonalRepository> articlesPersonalRepositoryMembersInjector,
      Provider<FeedApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new ArticlesPersonalRepository_Factory(articlesPersonalRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
