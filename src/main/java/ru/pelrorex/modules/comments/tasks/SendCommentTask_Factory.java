/*
 * Supplies SendCommentTask instances to dependency injection. get() takes a CommentsApi and a
 * CommentItemBuilder from their providers and creates a new task with them. It passes the task
 * through the members injector before returning it. create() is the static way to assemble the
 * factory from the injector and both providers.
 */
package ru.pelrorex.modules.comments.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;

public final class SendCommentTask_Factory implements Factory<SendCommentTask> {
  private final MembersInjector<SendCommentTask> sendCommentTaskMembersInjector;

  private final Provider<CommentsApi> apiProvider;

  private final Provider<CommentItemBuilder> commentItemBuilderProvider;

  public SendCommentTask_Factory(
      MembersInjector<SendCommentTask> sendCommentTaskMembersInjector,
      Provider<CommentsApi> apiProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    // Assert statements are skipped unless the JVM runs with assertions enabled, so null arguments
    // can pass through unchecked.
    assert sendCommentTaskMembersInjector != null;
    this.sendCommentTaskMembersInjector = sendCommentTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert commentItemBuilderProvider != null;
    this.commentItemBuilderProvider = commentItemBuilderProvider;
  }

  @Override
  public SendCommentTask get() {
    // A separate task per call keeps one send's objectId, content and parent from leaking into
    // another.
    return MembersInjectors.injectMembers(
        sendCommentTaskMembersInjector,
        new SendCommentTask(apiProvider.get(), commentItemBuilderProvider.get()));
  }

  public static Factory<SendCommentTask> create(
      MembersInjector<SendCommentTask> sendCommentTaskMembersInjector,
      Provider<CommentsApi> apiProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    return new SendCommentTask_Factory(
        sendCommentTaskMembersInjector, apiProvider, commentItemBuilderProvider);
  }
}
