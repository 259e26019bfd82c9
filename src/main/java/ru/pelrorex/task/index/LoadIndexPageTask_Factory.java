/*
 * Creates LoadIndexPageTask instances for Dagger. Each get call pulls one dependency from each of
 * the five providers, passes them to the injected constructor and then runs the members injector
 * on the new object. The factory holds its providers and injector for its whole life and keeps no
 * task, so every call yields a fresh task.
 */
package ru.pelrorex.task.index;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.ui.builders.MatchBuilder;
import ru.pelrorex.ui.builders.feed.FeedItemBuilder;
import ru.pelrorex.ui.builders.index.PollsBuilder;
import ru.pelrorex.ui.builders.index.TrendsBuilder;

public final class LoadIndexPageTask_Factory implements Factory<LoadIndexPageTask> {
  private final MembersInjector<LoadIndexPageTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<MatchBuilder> matchBuilderProvider;
  private final Provider<PollsBuilder> pollsBuilderProvider;
  private final Provider<TrendsBuilder> trendsBuilderProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;

  public LoadIndexPageTask_Factory(
      MembersInjector<LoadIndexPageTask> membersInjector,
      Provider<SportsApi> apiProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<PollsBuilder> pollsBuilderProvider,
      Provider<TrendsBuilder> trendsBuilderProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert matchBuilderProvider != null;
    this.matchBuilderProvider = matchBuilderProvider;
    assert pollsBuilderProvider != null;
    this.pollsBuilderProvider = pollsBuilderProvider;
    assert trendsBuilderProvider != null;
    this.trendsBuilderProvider = trendsBuilderProvider;
    assert feedItemBuilderProvider != null;
    this.feedItemBuilderProvider = feedItemBuilderProvider;
  }

  @Override
  public LoadIndexPageTask get() {    
    // Arguments follow the constructor's order (api, match, polls, trends, feed). Each provider
    // has a distinct type, so a wrong order would not compile.
    LoadIndexPageTask instance =
        new LoadIndexPageTask(
            apiProvider.get(),
            matchBuilderProvider.get(),
            pollsBuilderProvider.get(),
            trendsBuilderProvider.get(),
            feedItemBuilderProvider.get());
    // Member injection runs after construction, so any injected fields or methods are applied on
    // top of what the constructor assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static Factory<LoadIndexPageTask> create(
      MembersInjector<LoadIndexPageTask> membersInjector,
      Provider<SportsApi> apiProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<PollsBuilder> pollsBuilderProvider,
      Provider<TrendsBuilder> trendsBuilderProvider,
      Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    return new LoadIndexPageTask_Factory(
        membersInjector, apiProvider, matchBuilderProvider, pollsBuilderProvider, trendsBuilderProvider, feedItemBuilderProvider);
  }
}
