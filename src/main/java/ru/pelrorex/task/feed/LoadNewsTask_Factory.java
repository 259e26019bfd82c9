/*
 * Supplies LoadNewsTask instances. get() draws a SportsApi and a FeedItemBuilder from the
 * providers, constructs the task with them, and then applies the members injector before returning
 * it.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;

public final class LoadNewsTask_Factory implements Factory<LoadNewsTask> {
  private final MembersInjector<LoadNewsTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public LoadNewsTask_Factory(MembersInjector<LoadNewsTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // The null checks here are Java assertions and do nothing unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public LoadNewsTask get() {
    // The providers are asked on every call, not once when the factory is constructed.
    LoadNewsTask instance = new LoadNewsTask(apiProvider.get(), feedItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that takes the same arguments as the constructor and returns the result as the
   * Factory interface.
   */
  public static Factory<LoadNewsTask> create(MembersInjector<LoadNewsTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new LoadNewsTask_Factory(membersInjector, apiProvider, feedItemBuilderProvider);
  }
}
