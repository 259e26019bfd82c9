/*
 * Supplies BuildContentTask instances to Dagger. Each get() asks the provider for a
 * FeedContentBuilder, calls the constructor with it, and then lets the members injector fill
 * injected members on the new instance before returning it.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.feed.FeedContentBuilder;

public final class BuildContentTask_Factory implements Factory<BuildContentTask> {
  private final MembersInjector<BuildContentTask> membersInjector;
  private final Provider<FeedContentBuilder> contentItemBuilderProvider;

  public BuildContentTask_Factory(MembersInjector<BuildContentTask> membersInjector,
      Provider<FeedContentBuilder> contentItemBuilderProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contentItemBuilderProvider != null;
    this.contentItemBuilderProvider = contentItemBuilderProvider;
  }

  @Override
  public BuildContentTask get() {
    BuildContentTask instance = new BuildContentTask(contentItemBuilderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuildContentTask> create(MembersInjector<BuildContentTask> membersInjector,
      Provider<FeedContentBuilder> contentItemBuilderProvider) {
    return new BuildContentTask_Factory(membersInjector, contentItemBuilderProvider);
  }
}
