/*
 * Builds LoadArticlesTask for Dagger. Each get() pulls a SportsApi and a FeedItemBuilder from
 * their providers, passes them to the constructor in that order, and then runs the members
 * injector on the new task.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;

public final class LoadArticlesTask_Factory implements Factory<LoadArticlesTask> {
  private final MembersInjector<LoadArticlesTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public LoadArticlesTask_Factory(MembersInjector<LoadArticlesTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // The checks are plain Java assertions, so with assertions disabled a null provider is
    // accepted and only throws a NullPointerException later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public LoadArticlesTask get() {
    LoadArticlesTask instance = new LoadArticlesTask(apiProvider.get(), feedItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static Factory<LoadArticlesTask> create(MembersInjector<LoadArticlesTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new LoadArticlesTask_Factory(membersInjector, apiProvider, feedItemBuilderProvider);
  }
}
