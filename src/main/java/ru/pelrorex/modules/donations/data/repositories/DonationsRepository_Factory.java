/*
 * Produces DonationsRepository objects from an ApolloClient and a DonationsMapper. get() takes one
 * value from each provider and passes them to newInstance, which calls the constructor. create()
 * only stores the providers, so no dependency is resolved before get() runs.
 */
package ru.pelrorex.modules.donations.data.repositories;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.donations.data.mappers.DonationsMapper;

public final class DonationsRepository_Factory implements Factory<DonationsRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<DonationsMapper> mapperProvider;

  public DonationsRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<DonationsMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DonationsRepository get() {
    // Whether the repository shares an ApolloClient with other code depends on how that provider
    // is scoped, not on this factory.
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  public static DonationsRepository_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<DonationsMapper> mapperProvider) {
    return new DonationsRepository_Factory(apolloClientProvider, mapperProvider);
  }

  public static DonationsRepository newInstance(ApolloClient apolloClient, DonationsMapper mapper) {
    return new DonationsRepository(apolloClient, mapper);
  }
}
