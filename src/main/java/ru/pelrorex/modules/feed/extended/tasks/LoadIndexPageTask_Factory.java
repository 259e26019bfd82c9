/*
 * Dagger factory for LoadIndexPageTask. It keeps one provider for each constructor dependency plus
 * a members injector. Each get() call asks every provider for an instance, passes them to the task
 * constructor in the order api, match builder, polls builder, trends builder and feed item
 * builder, and then runs members injection on the new task before returning it. Each call
 * therefore yields a separate task. Whether the builders are shared across tasks depends on what
 * each provider returns.
 */
package ru.pelrorex.modules.feed.extended.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.feed.ui.builders.PollsBuilder;
import ru.pelrorex.modules.feed.ui.builders.TrendsBuilder;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;

public final class LoadIndexPageTask_Factory implements Factory<LoadIndexPageTask> {
  /**
   * Applied after construction, so any field injection on the task happens after the constructor
   * has run.
   */
  private final MembersInjector<LoadIndexPageTask> loadIndexPageTaskMembersInjector;
  private final Provider<ExtendedFeedApi> apiProvider;
  private final Provider<MatchBuilder> matchBuilderProvider;
  private final Provider<PollsBuilder> pollsBuilderProvider;
  private final Provider<TrendsBuilder> trendsBuilderProvider;
  private final Provider<FeedItemBuilder> feedItemBuilderProvider;
  
  public LoadIndexPageTask_Factory(MembersInjector<LoadIndexPageTask> loadIndexPageTaskMembersInjector, Provider<ExtendedFeedApi> apiProvider, Provider<MatchBuilder> matchBuilderProvider, Provider<PollsBuilder> pollsBuilderProvider, Provider<TrendsBuilder> trendsBuilderProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {  
    // These null checks run only when assertions are enabled. Otherwise null providers are stored
    // as they are.
    assert loadIndexPageTaskMembersInjector != null;
    this.loadIndexPageTaskMembersInjector = loadIndexPageTaskMembersInjector;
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
    // Provider.get is called once per dependency on every call. Reordering these arguments would
    // pass the builders into the wrong constructor parameters, because the two orders must match.
    return MembersInjectors.injectMembers(loadIndexPageTaskMembersInjector, new LoadIndexPageTask(apiProvider.get(), matchBuilderProvider.get(), pollsBuilderProvider.get(), trendsBuilderProvider.get(), feedItemBuilderProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor. It takes the same six arguments in
   * the same order.
   */
  public static Factory<LoadIndexPageTask> create(MembersInjector<LoadIndexPageTask> loadIndexPageTaskMembersInjector, Provider<ExtendedFeedApi> apiProvider, Provider<MatchBuilder> matchBuilderProvider, Provider<PollsBuilder> pollsBuilderProvider, Provider<TrendsBuilder> trendsBuilderProvider, Provider<FeedItemBuilder> feedItemBuilderProvider) {    
    return new LoadIndexPageTask_Factory(loadIndexPageTaskMembersInjector, apiProvider, matchBuilderProvider, pollsBuilderProvider, trendsBuilderProvider, feedItemBuilderProvider);
  }
}
