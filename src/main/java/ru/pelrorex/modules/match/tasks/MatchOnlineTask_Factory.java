/*
 * Dagger factory that produces a MatchOnlineTask on every get call. It obtains MatchApi and
 * MatchOnlineBuilder from their providers, constructs the task, and applies the members injector
 * before returning it.
 */
package ru.pelrorex.modules.match.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.MatchOnlineBuilder;

public final class MatchOnlineTask_Factory implements Factory<MatchOnlineTask> {
  private final MembersInjector<MatchOnlineTask> matchOnlineTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;
  private final Provider<MatchOnlineBuilder> builderProvider;

  public MatchOnlineTask_Factory(
      MembersInjector<MatchOnlineTask> matchOnlineTaskMembersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineBuilder> builderProvider) {
    // These provider checks run only when Java assertions are enabled.
    assert matchOnlineTaskMembersInjector != null;
    this.matchOnlineTaskMembersInjector = matchOnlineTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchOnlineTask get() {
    // The task comes back with matchId at its default of 0 until the caller invokes withParams.
    return MembersInjectors.injectMembers(
        matchOnlineTaskMembersInjector,
        new MatchOnlineTask(apiProvider.get(), builderProvider.get()));
  }

  /**
   * Static entry point that forwards the providers to the constructor unchanged.
   */
  public static Factory<MatchOnlineTask> create(
      MembersInjector<MatchOnlineTask> matchOnlineTaskMembersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineBuilder> builderProvider) {
    return new MatchOnlineTask_Factory(
        matchOnlineTaskMembersInjector, apiProvider, builderProvider);
  }
}
