/*
 * Lets Dagger build TagGraphQlSource objects from an ApolloClient and a TagCrossApiMapper. One
 * provider is held for each. get() reads both on every call and passes them to newInstance, which
 * constructs a new source directly.
 */
package ru.pelrorex.modules.match.new_api.source;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.new_api.mapper.TagCrossApiMapper;

public final class TagGraphQlSource_Factory implements Factory<TagGraphQlSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TagCrossApiMapper> mapperProvider;

  public TagGraphQlSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TagCrossApiMapper> mapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TagGraphQlSource get() {
    // The client is read before the mapper, matching the constructor. Nothing is cached, so any
    // sharing comes from the providers.
    return newInstance(apolloClientProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the providers; none is read until get() runs.
   */
  public static TagGraphQlSource_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<TagCrossApiMapper> mapperProvider) {
    return new TagGraphQlSource_Factory(apolloClientProvider, mapperProvider);
  }

  /**
   * Builds a source from instances the caller already holds.
   */
  public static TagGraphQlSource newInstance(ApolloClient apolloClient,
      TagCrossApiMapper mapper) {
    return new TagGraphQlSource(apolloClient, mapper);
  }
}
