/*
 * Dagger factory for RecommenderGraphqlDataSource: get() reads the Apollo client and mapper
 * providers and passes both to newInstance, which calls the constructor. create only wraps the two
 * providers.
 */
package ru.pelrorex.modules.feed.repositories.recommender;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommenderGraphqlDataSource_Factory implements Factory<RecommenderGraphqlDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RecommenderMapper> recommenderMapperProvider;

  public RecommenderGraphqlDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<RecommenderMapper> recommenderMapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.recommenderMapperProvider = recommenderMapperProvider;
  }

  @Override
  public RecommenderGraphqlDataSource get() {
    // Both providers are read on every get(), so each call returns a new data source, and whether
    // the client and mapper are shared depends on their own scoping.
    return newInstance(apolloClientProvider.get(), recommenderMapperProvider.get());
  }

  public static RecommenderGraphqlDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<RecommenderMapper> recommenderMapperProvider) {
    return new RecommenderGraphqlDataSource_Factory(apolloClientProvider, recommenderMapperProvider);
  }

  public static RecommenderGraphqlDataSource newInstance(ApolloClient apolloClient,
      RecommenderMapper recommenderMapper) {
    return new RecommenderGraphqlDataSource(apolloClient, recommenderMapper);
  }
}
