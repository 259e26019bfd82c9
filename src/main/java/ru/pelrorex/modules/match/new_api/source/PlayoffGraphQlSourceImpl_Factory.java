/*
 * Lets Dagger build PlayoffGraphQlSourceImpl objects. Unlike the other sources here, it takes a
 * ResourceManager alongside the ApolloClient instead of a mapper. get() reads both providers on
 * every call and passes the values to newInstance, which constructs a new source.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;

public final class PlayoffGraphQlSourceImpl_Factory implements Factory<PlayoffGraphQlSourceImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public PlayoffGraphQlSourceImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public PlayoffGraphQlSourceImpl get() {
    // The client is read before the resource manager, matching the constructor's parameter order.
    // No instance is kept between calls.
    return newInstance(apolloClientProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public static PlayoffGraphQlSourceImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new PlayoffGraphQlSourceImpl_Factory(apolloClientProvider, resourceManagerProvider);
  }

  /**
   * Usable outside injection with a client and resource manager the caller already holds.
   */
  public static PlayoffGraphQlSourceImpl newInstance(ApolloClient apolloClient,
      ResourceManager resourceManager) {
    return new PlayoffGraphQlSourceImpl(apolloClient, resourceManager);
  }
}
