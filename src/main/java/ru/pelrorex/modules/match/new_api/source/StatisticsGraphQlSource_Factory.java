/*
 * Lets Dagger build StatisticsGraphQlSource objects from an ApolloClient and a
 * StatisticsCrossApiMapper. The factory holds one provider for each. get() reads both on every
 * call and passes them to newInstance, which constructs a new source directly.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.new_api.mapper.StatisticsCrossApiMapper;

public final class StatisticsGraphQlSource_Factory
    implements Factory<StatisticsGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<StatisticsCrossApiMapper> mapperProvider;

  public StatisticsGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<StatisticsCrossApiMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StatisticsGraphQlSource get() {
    // The client is read before the mapper, matching the constructor's order. Nothing is cached,
    // so any sharing comes from the providers themselves.
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public static StatisticsGraphQlSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<StatisticsCrossApiMapper> mapperProvider) {
    return new StatisticsGraphQlSource_Factory(apolloClientProvider, mapperProvider);
  }

  /**
   * Builds a source from instances the caller already holds, without going through any provider.
   */
  public static StatisticsGraphQlSource newInstance(ApolloClient apolloClient,
      StatisticsCrossApiMapper mapper) {
    return new StatisticsGraphQlSource(apolloClient, mapper);
  }
}
