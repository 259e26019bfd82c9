/*
 * Creates LoadContentTask instances. get() fetches a SportsApi and a FeedContentBuilder from the
 * providers, constructs the task with them, and applies the members injector before returning it.
 * create is a static shortcut for the constructor.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.feed.FeedContentBuilder;

public final class LoadContentTask_Factory implements Factory<LoadContentTask> {
  private final MembersInjector<LoadContentTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<FeedContentBuilder> contentItemBuilderProvider;

  public LoadContentTask_Factory(MembersInjector<LoadContentTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedContentBuilder> contentItemBuilderProvider) {
    // Each assertion guards its argument only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contentItemBuilderProvider != null;
    this.contentItemBuilderProvider = contentItemBuilderProvider;
  }

  @Override
  public LoadContentTask get() {
    // The providers are queried on every get(), so each task receives whatever its providers hand
    // out at that moment rather than values cached in the factory.
    LoadContentTask instance = new LoadContentTask(apiProvider.get(), contentItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadContentTask> create(MembersInjector<LoadContentTask> membersInjector,
      Provider<SportsApi> apiProvider, Provider<FeedContentBuilder> contentItemBuilderProvider) {
    return new LoadContentTask_Factory(membersInjector, apiProvider, contentItemBuilderProvider);
  }
}
