/*
 * Dagger factory for RecommenderRepository: get() wraps both data-source providers in Lazy handles
 * and resolves the items builder at once, then builds the repository through newInstance. create
 * only stores the three providers.
 */
package ru.pelrorex.modules.feed.repositories.recommender;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.ui.builders.RecommenderItemsBuilder;

public final class RecommenderRepository_Factory implements Factory<RecommenderRepository> {
  private final Provider<RecommenderRestDataSource> restDataSourceProvider;

  private final Provider<RecommenderGraphqlDataSource> graphqlDataSourceProvider;

  private final Provider<RecommenderItemsBuilder> builderProvider;

  public RecommenderRepository_Factory(Provider<RecommenderRestDataSource> restDataSourceProvider,
      Provider<RecommenderGraphqlDataSource> graphqlDataSourceProvider,
      Provider<RecommenderItemsBuilder> builderProvider) {
    this.restDataSourceProvider = restDataSourceProvider;
    this.graphqlDataSourceProvider = graphqlDataSourceProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public RecommenderRepository get() {
    // DoubleCheck.lazy delays creating each data source until the repository first calls get() on
    // its handle, and that handle then keeps returning the same instance; the builder is created
    // now, together with the repository.
    return newInstance(DoubleCheck.lazy(restDataSourceProvider), DoubleCheck.lazy(graphqlDataSourceProvider), builderProvider.get());
  }

  public static RecommenderRepository_Factory create(
      Provider<RecommenderRestDataSource> restDataSourceProvider,
      Provider<RecommenderGraphqlDataSource> graphqlDataSourceProvider,
      Provider<RecommenderItemsBuilder> builderProvider) {
    return new RecommenderRepository_Factory(restDataSourceProvider, graphqlDataSourceProvider, builderProvider);
  }

  public static RecommenderRepository newInstance(
      Lazy<RecommenderRestDataSource> restDataSource,
      Lazy<RecommenderGraphqlDataSource> graphqlDataSource, RecommenderItemsBuilder builder) {
    return new RecommenderRepository(restDataSource, graphqlDataSource, builder);
  }
}
