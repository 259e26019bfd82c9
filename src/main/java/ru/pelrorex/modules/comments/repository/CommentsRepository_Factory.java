/*
 * Creates CommentsRepository instances. get pulls one value from each stored provider and passes
 * them in a fixed order to newInstance, which calls the constructor. The static create builds the
 * factory itself, and newInstance can be used alone when the five dependencies are already at
 * hand. No state is held beyond the providers, which are set once in the constructor.
 */
package ru.pelrorex.modules.comments.repository;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.core.api.util.DocumentMapper;
import ru.pelrorex.modules.core.util.ResourceManager;

/**
 * Builds CommentsRepository from five providers.
 */
public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CommentItemBuilder> commentItemBuilderProvider;

  private final Provider<DocumentMapper> documentMapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  /**
   * The providers are only stored here, so nothing is created until get runs.
   */
  public CommentsRepository_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider,
      Provider<DocumentMapper> documentMapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CommentsApi> commentsApiProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.commentItemBuilderProvider = commentItemBuilderProvider;
    this.documentMapperProvider = documentMapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.commentsApiProvider = commentsApiProvider;
  }

  @Override
  public CommentsRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. Three
    // calls to get mean fifteen provider lookups and three separate repositories.
    return newInstance(apolloClientProvider.get(), commentItemBuilderProvider.get(), documentMapperProvider.get(), resourceManagerProvider.get(), commentsApiProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider,
      Provider<DocumentMapper> documentMapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CommentsApi> commentsApiProvider) {
    return new CommentsRepository_Factory(apolloClientProvider, commentItemBuilderProvider, documentMapperProvider, resourceManagerProvider, commentsApiProvider);
  }

  /**
   * All five values are passed to the CommentsRepository constructor by position, in the same
   * order get supplies them.
   */
  public static CommentsRepository newInstance(ApolloClient apolloClient,
      CommentItemBuilder commentItemBuilder, DocumentMapper documentMapper,
      ResourceManager resourceManager, CommentsApi commentsApi) {
    return new CommentsRepository(apolloClient, commentItemBuilder, documentMapper, resourceManager, commentsApi);
  }
}
