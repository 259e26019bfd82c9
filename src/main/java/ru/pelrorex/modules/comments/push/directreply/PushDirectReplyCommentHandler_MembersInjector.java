/*
 * Sets the commentsRepository field of a PushDirectReplyCommentHandler from a Provider, either
 * through injectMembers or by passing a repository straight to the static method.
 */
package ru.pelrorex.modules.comments.push.directreply;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.repository.CommentsRepository;

public final class PushDirectReplyCommentHandler_MembersInjector implements MembersInjector<PushDirectReplyCommentHandler> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public PushDirectReplyCommentHandler_MembersInjector(Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public void injectMembers(PushDirectReplyCommentHandler instance) {
    // Calls provider.get() again on every injection, so whether handlers share one repository
    // depends on how that provider is scoped.
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
  }

  public static void injectCommentsRepository(PushDirectReplyCommentHandler instance,
      CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }
}
