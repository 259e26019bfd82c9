/*
 * Supplies ArticlesRepository to Dagger: each get builds a new repository from the current FeedApi
 * and FeedItemBuilder providers and passes it through the members injector, and create just wraps
 * the three dependencies in a factory.
 */
package ru.pelrorex.modules.feed.cache.repos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class ArticlesRepository_Factory implements Factory<ArticlesRepository> {
  private final MembersInjector<ArticlesRepository> articlesRepositoryMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public ArticlesRepository_Factory(
      MembersInjector<ArticlesRepository> articlesRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // Java assert is skipped unless assertions are enabled, so a null argument may pass here and
    // fail only once get calls the provider.
    assert articlesRepositoryMembersInjector != null;
    this.articlesRepositoryMembersInjector = articlesRepositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public ArticlesRepository get() {
    // The providers are queried on every call, so their own scope decides whether repositories
    // share an api or a builder.
    return MembersInjectors.injectMembers(
        articlesRepositoryMembersInjector,
        new ArticlesRepository(apiProvider.get(), feedItemBuilderProvider.get()));
  }

  public static Factory<ArticlesRepository> create(
      MembersInjector<ArticlesRepository> articlesRepositoryMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new ArticlesRepository_Factory(
        articlesRepositoryMembersInjector, apiProvider, feedItemBuilderProvider);
  }
}
