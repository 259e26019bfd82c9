/*
 * Builds LoadCommentsTask instances for dependency injection. get() pulls a CommentsApi and a
 * CommentItemBuilder from their providers and constructs the task. It then hands the task to the
 * members injector before returning it. create() is the static entry point that wires the injector
 * and both providers into a factory.
 */
package ru.pelrorex.modules.comments.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;

public final class LoadCommentsTask_Factory implements Factory<LoadCommentsTask> {
  private final MembersInjector<LoadCommentsTask> loadCommentsTaskMembersInjector;

  private final Provider<CommentsApi> apiProvider;

  private final Provider<CommentItemBuilder> commentItemBuilderProvider;

  public LoadCommentsTask_Factory(
      MembersInjector<LoadCommentsTask> loadCommentsTaskMembersInjector,
      Provider<CommentsApi> apiProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert loadCommentsTaskMembersInjector != null;
    this.loadCommentsTaskMembersInjector = loadCommentsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert commentItemBuilderProvider != null;
    this.commentItemBuilderProvider = commentItemBuilderProvider;
  }

  @Override
  public LoadCommentsTask get() {
    // Each call to get() yields a new task, so per-request state set by withParams() is not shared
    // between callers.
    return MembersInjectors.injectMembers(
        loadCommentsTaskMembersInjector,
        new LoadCommentsTask(apiProvider.get(), commentItemBuilderProvider.get()));
  }

  public static Factory<LoadCommentsTask> create(
      MembersInjector<LoadCommentsTask> loadCommentsTaskMembersInjector,
      Provider<CommentsApi> apiProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    return new LoadCommentsTask_Factory(
        loadCommentsTaskMembersInjector, apiProvider, commentItemBuilderProvider);
  }
}
