/*
 * Supplies TeamInfoTask instances for Dagger: get obtains a TeamApi from the provider, builds a
 * new task with it, applies the members injector and returns it. Every call gives a separate task
 * with its own tag id field.
 */
package ru.pelrorex.task.team;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;

public final class TeamInfoTask_Factory implements Factory<TeamInfoTask> {
  private final MembersInjector<TeamInfoTask> membersInjector;
  private final Provider<TeamApi> apiProvider;

  public TeamInfoTask_Factory(
      MembersInjector<TeamInfoTask> membersInjector, Provider<TeamApi> apiProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamInfoTask get() {
    TeamInfoTask instance = new TeamInfoTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamInfoTask> create(
      MembersInjector<TeamInfoTask> membersInjector, Provider<TeamApi> apiProvider) {
    return new TeamInfoTask_Factory(membersInjector, apiProvider);
  }
}
