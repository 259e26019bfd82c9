/*
 * Builds AntihateRepository objects from a Provider of ApolloClient. get pulls a client and hands
 * it to newInstance, and the static methods let callers build either the factory or a repository
 * directly.
 */
package ru.pelrorex.modules.comments.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntihateRepository_Factory implements Factory<AntihateRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  public AntihateRepository_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AntihateRepository get() {
    // Each call constructs a new repository.
    return newInstance(apolloClientProvider.get());
  }

  public static AntihateRepository_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new AntihateRepository_Factory(apolloClientProvider);
  }

  public static AntihateRepository newInstance(ApolloClient apolloClient) {
    return new AntihateRepository(apolloClient);
  }
}
