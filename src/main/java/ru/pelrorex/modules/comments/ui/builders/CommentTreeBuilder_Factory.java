/*
 * Builds CommentTreeBuilder instances from two providers, one for error items and one for comment
 * items. create only wraps the providers. get() pulls one dependency from each provider and passes
 * both to newInstance, which calls the constructor directly and can also be used when the
 * dependencies are already at hand.
 */
package ru.pelrorex.modules.comments.ui.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder;

public final class CommentTreeBuilder_Factory implements Factory<CommentTreeBuilder> {
  private final Provider<IErrorItemsBuilder> errorBuilderProvider;

  private final Provider<ICommentsItemBuilder> commentBuilderProvider;

  public CommentTreeBuilder_Factory(Provider<IErrorItemsBuilder> errorBuilderProvider,
      Provider<ICommentsItemBuilder> commentBuilderProvider) {
    this.errorBuilderProvider = errorBuilderProvider;
    this.commentBuilderProvider = commentBuilderProvider;
  }

  @Override
  public CommentTreeBuilder get() {
    // Each call asks both providers again and returns a new builder, so whether the two
    // dependencies are shared between builders is decided by the providers, not by this class.
    return newInstance(errorBuilderProvider.get(), commentBuilderProvider.get());
  }

  public static CommentTreeBuilder_Factory create(
      Provider<IErrorItemsBuilder> errorBuilderProvider,
      Provider<ICommentsItemBuilder> commentBuilderProvider) {
    return new CommentTreeBuilder_Factory(errorBuilderProvider, commentBuilderProvider);
  }

  public static CommentTreeBuilder newInstance(IErrorItemsBuilder errorBuilder,
      ICommentsItemBuilder commentBuilder) {
    return new CommentTreeBuilder(errorBuilder, commentBuilder);
  }
}
