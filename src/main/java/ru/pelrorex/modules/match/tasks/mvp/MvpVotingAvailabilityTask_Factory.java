/*
 * Dagger factory that builds a new MvpVotingAvailabilityTask on each get call. It takes a MatchApi
 * from the provider, constructs the task with it, and passes the new instance through the members
 * injector before returning it. The static create method only forwards both arguments to the
 * constructor.
 */
package ru.pelrorex.modules.match.tasks.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class MvpVotingAvailabilityTask_Factory implements Factory<MvpVotingAvailabilityTask> {
  private final MembersInjector<MvpVotingAvailabilityTask>
      mvpVotingAvailabilityTaskMembersInjector;

  private final Provider<MatchApi> apiProvider;

  public MvpVotingAvailabilityTask_Factory(
      MembersInjector<MvpVotingAvailabilityTask> mvpVotingAvailabilityTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is and only fails when get uses it.
    assert mvpVotingAvailabilityTaskMembersInjector != null;
    this.mvpVotingAvailabilityTaskMembersInjector = mvpVotingAvailabilityTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MvpVotingAvailabilityTask get() {
    return MembersInjectors.injectMembers(
        mvpVotingAvailabilityTaskMembersInjector, new MvpVotingAvailabilityTask(apiProvider.get()));
  }

  public static Factory<MvpVotingAvailabilityTask> create(
      MembersInjector<MvpVotingAvailabilityTask> mvpVotingAvailabilityTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new MvpVotingAvailabilityTask_Factory(
        mvpVotingAvailabilityTaskMembersInjector, apiProvider);
  }
}
