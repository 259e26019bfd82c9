/*
 * Builds VotePollTask instances for Dagger. Each get() call takes a FeedApi from the provider,
 * passes it to the constructor and runs the members injector on the new object before returning
 * it, so every call yields a fresh task.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;

public final class VotePollTask_Factory implements Factory<VotePollTask> {
  private final MembersInjector<VotePollTask> votePollTaskMembersInjector;
  private final Provider<FeedApi> apiProvider;

  public VotePollTask_Factory(
      MembersInjector<VotePollTask> votePollTaskMembersInjector, Provider<FeedApi> apiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert votePollTaskMembersInjector != null;
    this.votePollTaskMembersInjector = votePollTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public VotePollTask get() {
    return MembersInjectors.injectMembers(
        votePollTaskMembersInjector, new VotePollTask(apiProvider.get()));
  }

  public static Factory<VotePollTask> create(
      MembersInjector<VotePollTask> votePollTaskMembersInjector, Provider<FeedApi> apiProvider) {
    return new VotePollTask_Factory(votePollTaskMembersInjector, apiProvider);
  }
}
