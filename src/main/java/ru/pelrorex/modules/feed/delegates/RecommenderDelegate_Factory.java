/*
 * Dagger factory for RecommenderDelegate that gives it the GraphQL repository directly and the
 * RecommenderRepository behind a Lazy wrapper.
 */
package ru.pelrorex.modules.feed.delegates;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.data.RecommenderGraphqlRepository;
import ru.pelrorex.modules.feed.repositories.RecommenderRepository;

public final class RecommenderDelegate_Factory implements Factory<RecommenderDelegate> {
  private final Provider<RecommenderRepository> repositoryProvider;

  private final Provider<RecommenderGraphqlRepository> graphqlRepositoryProvider;

  public RecommenderDelegate_Factory(Provider<RecommenderRepository> repositoryProvider,
      Provider<RecommenderGraphqlRepository> graphqlRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.graphqlRepositoryProvider = graphqlRepositoryProvider;
  }

  @Override
  public RecommenderDelegate get() {
    // DoubleCheck.lazy wraps the provider, so RecommenderRepository is not requested until the
    // delegate first calls get() on the Lazy, and that Lazy then returns the same value. The
    // GraphQL repository, by contrast, is obtained immediately on every get() here.
    return new RecommenderDelegate(DoubleCheck.lazy(repositoryProvider), graphqlRepositoryProvider.get());
  }

  public static RecommenderDelegate_Factory create(
      Provider<RecommenderRepository> repositoryProvider,
      Provider<RecommenderGraphqlRepository> graphqlRepositoryProvider) {
    return new RecommenderDelegate_Factory(repositoryProvider, graphqlRepositoryProvider);
  }
}
