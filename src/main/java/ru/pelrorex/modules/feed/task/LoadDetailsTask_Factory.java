/*
 * Creates LoadDetailsTask instances for dependency injection. It keeps a members injector and
 * three providers. On each get call it obtains the API, the feed item builder and the comment item
 * builder, in that order, builds a new task from them, and passes the task through the injector.
 * The static create method only wraps the constructor.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class LoadDetailsTask_Factory implements Factory<LoadDetailsTask> {
  private final MembersInjector<LoadDetailsTask> loadDetailsTaskMembersInjector;

  private final Provider<FeedApi> apiProvider;

  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  private final Provider<CommentItemBuilder> commentItemBuilderProvider;

  public LoadDetailsTask_Factory(
      MembersInjector<LoadDetailsTask> loadDetailsTaskMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider is stored and
    // fails when get calls it.
    assert loadDetailsTaskMembersInjector != null;
    this.loadDetailsTaskMembersInjector = loadDetailsTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    assert commentItemBuilderProvider != null;
    this.commentItemBuilderProvider = commentItemBuilderProvider;
  }

  @Override
  public LoadDetailsTask get() {
    // The provider calls must keep the constructor's parameter order, because both builders are
    // plain positional arguments.
    return MembersInjectors.injectMembers(
        loadDetailsTaskMembersInjector,
        new LoadDetailsTask(
            apiProvider.get(),
            feedItemBuilderProvider.get(),
            commentItemBuilderProvider.get()));
  }

  /**
   * Its arguments are forwarded unchanged, in the constructor's order.
   */
  public static Factory<LoadDetailsTask> create(
      MembersInjector<LoadDetailsTask> loadDetailsTaskMembersInjector,
      Provider<FeedApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    return new LoadDetailsTask_Factory(
        loadDetailsTaskMembersInjector,
        apiProvider,
        feedItemBuilderProvider,
        commentItemBuilderProvider);
  }
}
