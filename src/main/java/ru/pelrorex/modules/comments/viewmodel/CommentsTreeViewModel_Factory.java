/*
 * Builds CommentsTreeViewModel objects from a provider of the answers repository and a provider of
 * CommentTreeBuilder. get() resolves both and forwards them to newInstance, which calls the
 * constructor. create only wraps the two providers.
 */
package ru.pelrorex.modules.comments.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.repository.CommentsAnswerRepository;
import ru.pelrorex.modules.comments.ui.builders.CommentTreeBuilder;

public final class CommentsTreeViewModel_Factory implements Factory<CommentsTreeViewModel> {
  private final Provider<CommentsAnswerRepository> repositoryProvider;

  private final Provider<CommentTreeBuilder> builderProvider;

  public CommentsTreeViewModel_Factory(Provider<CommentsAnswerRepository> repositoryProvider,
      Provider<CommentTreeBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public CommentsTreeViewModel get() {
    // A new view model is built on each call. The tree builder comes from its own provider, so if
    // that provider is CommentTreeBuilder_Factory, each view model also gets a fresh builder.
    return newInstance(repositoryProvider.get(), builderProvider.get());
  }

  public static CommentsTreeViewModel_Factory create(
      Provider<CommentsAnswerRepository> repositoryProvider,
      Provider<CommentTreeBuilder> builderProvider) {
    return new CommentsTreeViewModel_Factory(repositoryProvider, builderProvider);
  }

  public static CommentsTreeViewModel newInstance(CommentsAnswerRepository repository,
      CommentTreeBuilder builder) {
    return new CommentsTreeViewModel(repository, builder);
  }
}
