/*
 * Lets Dagger build TeamGraphQlSource objects from an ApolloClient and a TeamCrossApiMapper. One
 * provider is held for each. get() reads both on every call and passes them to newInstance, which
 * constructs a new source directly.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.new_api.mapper.TeamCrossApiMapper;

public final class TeamGraphQlSource_Factory implements Factory<TeamGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TeamCrossApiMapper> mapperProvider;

  public TeamGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TeamCrossApiMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TeamGraphQlSource get() {
    // The client is read before the mapper, matching the constructor. Nothing is cached, so any
    // sharing comes from the providers.
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public static TeamGraphQlSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<TeamCrossApiMapper> mapperProvider) {
    return new TeamGraphQlSource_Factory(apolloClientProvider, mapperProvider);
  }

  /**
   * Builds a source from instances the caller already holds.
   */
  public static TeamGraphQlSource newInstance(ApolloClient apolloClient,
      TeamCrossApiMapper mapper) {
    return new TeamGraphQlSource(apolloClient, mapper);
  }
}
