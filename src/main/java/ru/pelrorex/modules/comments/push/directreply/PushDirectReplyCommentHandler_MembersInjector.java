package ru.pelrorex.modules.comments.push.directreply;

import dagger.MembersInjector;

import ru.pelrorex.modules.comments.repository.CommentsRepository;

/**
 * Static setters that Dagger calls to fill the handler's fields after the handler already exists.
 */
public final class PushDirectReplyCommentHandler_MembersInjector implements MembersInjector<PushDirectReplyCommentHandler> {
  public static void injectCommentsRepository(PushDirectReplyCommentHandler instance,
      CommentsRepository commentsRepository) {
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.commentsRepository = commentsRepository;
  }
}
