/*
 * Dagger factory that builds a RecommenderGraphqlRepository from an ApolloClient and a
 * RecommenderItemsBuilder. create() only stores the two providers. Each get() pulls one value from
 * each provider and constructs a new repository, so whether the client or builder is shared
 * depends on how those providers were scoped.
 */
package ru.pelrorex.modules.feed.data;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.ui.builders.RecommenderItemsBuilder;

public final class RecommenderGraphqlRepository_Factory implements Factory<RecommenderGraphqlRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RecommenderItemsBuilder> builderProvider;

  public RecommenderGraphqlRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<RecommenderItemsBuilder> builderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public RecommenderGraphqlRepository get() {
    // The arguments follow the repository constructor's order: the client first, then the builder.
    return new RecommenderGraphqlRepository(apolloClientProvider.get(), builderProvider.get());
  }

  public static RecommenderGraphqlRepository_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<RecommenderItemsBuilder> builderProvider) {
    return new RecommenderGraphqlRepository_Factory(apolloClientProvider, builderProvider);
  }
}
