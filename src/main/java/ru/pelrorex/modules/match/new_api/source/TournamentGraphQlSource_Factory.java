/*
 * Lets Dagger build TournamentGraphQlSource objects from an ApolloClient and a
 * TournamentCrossApiMapper. The factory holds one provider for each. get() reads both on every
 * call and passes them to newInstance, which constructs a new source directly.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.new_api.mapper.TournamentCrossApiMapper;

public final class TournamentGraphQlSource_Factory
    implements Factory<TournamentGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TournamentCrossApiMapper> mapperProvider;

  public TournamentGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TournamentCrossApiMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TournamentGraphQlSource get() {
    // The client is read before the mapper, matching the constructor's order. Nothing is cached,
    // so any sharing comes from the providers themselves.
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public static TournamentGraphQlSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<TournamentCrossApiMapper> mapperProvider) {
    return new TournamentGraphQlSource_Factory(apolloClientProvider, mapperProvider);
  }

  /**
   * Builds a source from instances the caller already holds, without going through any provider.
   */
  public static TournamentGraphQlSource newInstance(ApolloClient apolloClient,
      TournamentCrossApiMapper mapper) {
    return new TournamentGraphQlSource(apolloClient, mapper);
  }
}
