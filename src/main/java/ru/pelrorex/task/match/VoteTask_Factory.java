/*
 * Dagger factory for VoteTask. It creates a new task for each get call, so the Vote stored by
 * withParams stays with one instance.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class VoteTask_Factory implements Factory<VoteTask> {
  private final MembersInjector<VoteTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public VoteTask_Factory(
      MembersInjector<VoteTask> membersInjector, Provider<MatchApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public VoteTask get() {
    // Construct first, then inject members, because field or method injection needs an existing
    // object. apiProvider.get() is called once per task.
    VoteTask instance = new VoteTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VoteTask> create(
      MembersInjector<VoteTask> membersInjector, Provider<MatchApi> apiProvider) {
    return new VoteTask_Factory(membersInjector, apiProvider);
  }
}
