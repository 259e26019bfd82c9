/*
 * Produces LoadDetailsTask objects for Dagger. Each get() takes one SportsApi, one FeedItemBuilder
 * and one CommentItemBuilder from its three providers and passes them to the constructor in the
 * order it declares. It then runs member injection on the instance.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.CommentItemBuilder;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;

public final class LoadDetailsTask_Factory implements Factory<LoadDetailsTask> {
  private final MembersInjector<LoadDetailsTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;
  private final Provider<CommentItemBuilder> commentItemBuilderProvider;

  public LoadDetailsTask_Factory(MembersInjector<LoadDetailsTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    // These asserts reject null arguments only when assertions are enabled. With assertions off, a
    // null provider is stored and surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
    assert commentItemBuilderProvider != null;
    this.commentItemBuilderProvider = commentItemBuilderProvider;
  }

  @Override
  public LoadDetailsTask get() {
    LoadDetailsTask instance = new LoadDetailsTask(apiProvider.get(), feedItemBuilderProvider.get(), commentItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method that forwards its four arguments unchanged to the constructor.
   */
  public static Factory<LoadDetailsTask> create(MembersInjector<LoadDetailsTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider,
      Provider<CommentItemBuilder> commentItemBuilderProvider) {
    return new LoadDetailsTask_Factory(membersInjector, apiProvider, feedItemBuilderProvider, commentItemBuilderProvider);
  }
}
