/*
 * Builds LoadTagFeedTask instances for Dagger. Each get call asks the three providers for a
 * context, an API and a FeedItemBuilder, passes them to the constructor in that order, and then
 * lets the members injector fill the injected members of the new instance.
 */
package ru.pelrorex.task.feed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;

public final class LoadTagFeedTask_Factory implements Factory<LoadTagFeedTask> {
  private final MembersInjector<LoadTagFeedTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public LoadTagFeedTask_Factory(
      MembersInjector<LoadTagFeedTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public LoadTagFeedTask get() {
    // The providers are queried on every call, so each get returns a new task with its own
    // parameters.
    LoadTagFeedTask instance =
        new LoadTagFeedTask(ctxProvider.get(), apiProvider.get(), feedItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<LoadTagFeedTask> create(
      MembersInjector<LoadTagFeedTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {
    return new LoadTagFeedTask_Factory(
        membersInjector, ctxProvider, apiProvider, feedItemBuilderProvider);
  }
}
