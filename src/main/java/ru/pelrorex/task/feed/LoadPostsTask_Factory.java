/*
 * Creates LoadPostsTask objects. Each get() obtains a SportsApi and a FeedItemBuilder from its
 * providers, constructs the task, and then runs the members injector on it before handing it out.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;

public final class LoadPostsTask_Factory implements Factory<LoadPostsTask> {
  private final MembersInjector<LoadPostsTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public LoadPostsTask_Factory(MembersInjector<LoadPostsTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These asserts only fire when assertions are enabled; otherwise null providers are kept and
    // fail on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public LoadPostsTask get() {
    LoadPostsTask instance = new LoadPostsTask(apiProvider.get(), feedItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that wraps the constructor and returns the Factory interface type.
   */
  public static Factory<LoadPostsTask> create(MembersInjector<LoadPostsTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new LoadPostsTask_Factory(membersInjector, apiProvider, feedItemBuilderProvider);
  }
}
