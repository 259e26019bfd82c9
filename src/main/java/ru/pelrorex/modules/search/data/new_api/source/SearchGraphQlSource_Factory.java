/*
 * Supplies SearchGraphQlSource objects built from an ApolloClient and a SearchCrossApiMapper. Both
 * providers are stored at construction and are queried only inside get, so the client and the
 * mapper are resolved on each call, not when the factory is created.
 */
package ru.pelrorex.modules.search.data.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.search.data.new_api.mapper.SearchCrossApiMapper;

public final class SearchGraphQlSource_Factory implements Factory<SearchGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SearchCrossApiMapper> mapperProvider;

  public SearchGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SearchCrossApiMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchGraphQlSource get() {
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  public static SearchGraphQlSource_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<SearchCrossApiMapper> mapperProvider) {
    return new SearchGraphQlSource_Factory(apolloClientProvider, mapperProvider);
  }

  /**
   * Takes the client first and the mapper second, the same order the source constructor expects.
   */
  public static SearchGraphQlSource newInstance(ApolloClient apolloClient,
      SearchCrossApiMapper mapper) {
    return new SearchGraphQlSource(apolloClient, mapper);
  }
}
