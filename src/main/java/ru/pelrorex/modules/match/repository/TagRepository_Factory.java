/*
 * Creates TagRepository instances from a TagApi provider and an ApolloClient provider. create
 * stores the two providers. get() resolves both on each call, the API first and then the client,
 * and newInstance passes them straight to the TagRepository constructor.
 */
package ru.pelrorex.modules.match.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.TagApi;

public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<TagApi> apiProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public TagRepository_Factory(Provider<TagApi> apiProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.apiProvider = apiProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public TagRepository get() {
    return newInstance(apiProvider.get(), apolloClientProvider.get());
  }

  public static TagRepository_Factory create(Provider<TagApi> apiProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new TagRepository_Factory(apiProvider, apolloClientProvider);
  }

  /**
   * Use this without Dagger when both the API and the Apollo client already exist.
   */
  public static TagRepository newInstance(TagApi api, ApolloClient apolloClient) {
    return new TagRepository(api, apolloClient);
  }
}
