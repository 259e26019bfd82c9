/*
 * Dagger factory for MvpVotingAvailabilityTask. get constructs a task with the MatchApi from
 * apiProvider, runs the members injector on it, and returns it.
 */
package ru.pelrorex.task.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class MvpVotingAvailabilityTask_Factory implements Factory<MvpVotingAvailabilityTask> {
  private final MembersInjector<MvpVotingAvailabilityTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public MvpVotingAvailabilityTask_Factory(
      MembersInjector<MvpVotingAvailabilityTask> membersInjector, Provider<MatchApi> apiProvider) {
    // Asserts are checked only when assertions are enabled. Otherwise a null provider or injector
    // is stored and surfaces as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpVotingAvailabilityTask get() {
    MvpVotingAvailabilityTask instance = new MvpVotingAvailabilityTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MvpVotingAvailabilityTask> create(
      MembersInjector<MvpVotingAvailabilityTask> membersInjector, Provider<MatchApi> apiProvider) {
    return new MvpVotingAvailabilityTask_Factory(membersInjector, apiProvider);
  }
}
