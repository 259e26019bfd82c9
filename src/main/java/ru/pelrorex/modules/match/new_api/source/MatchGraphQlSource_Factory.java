/*
 * Lets Dagger build MatchGraphQlSource objects from an ApolloClient and a MatchCrossApiMapper. The
 * factory keeps one provider for each of them. get() asks both providers for a value on every call
 * and hands the values to newInstance, which calls the constructor directly.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.new_api.mapper.MatchCrossApiMapper;

public final class MatchGraphQlSource_Factory implements Factory<MatchGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MatchCrossApiMapper> mapperProvider;

  public MatchGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<MatchCrossApiMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MatchGraphQlSource get() {
    // Nothing is cached here, so whether the client or the mapper is shared between sources
    // depends on what the providers return.
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  /**
   * Does the same as the public constructor, wrapping the two providers without reading them yet.
   */
  public static MatchGraphQlSource_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<MatchCrossApiMapper> mapperProvider) {
    return new MatchGraphQlSource_Factory(apolloClientProvider, mapperProvider);
  }

  public static MatchGraphQlSource newInstance(ApolloClient apolloClient,
      MatchCrossApiMapper mapper) {
    return new MatchGraphQlSource(apolloClient, mapper);
  }
}
