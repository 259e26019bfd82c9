/*
 * Supplies TeamCalendarTask instances for Dagger: each get takes a TeamApi from the provider,
 * constructs a new task, runs the members injector on it and returns it. Tag, season and year are
 * set afterwards through withParams.
 */
package ru.pelrorex.task.team;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;

public final class TeamCalendarTask_Factory implements Factory<TeamCalendarTask> {
  private final MembersInjector<TeamCalendarTask> membersInjector;
  private final Provider<TeamApi> apiProvider;

  public TeamCalendarTask_Factory(
      MembersInjector<TeamCalendarTask> membersInjector, Provider<TeamApi> apiProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails at the first
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamCalendarTask get() {
    TeamCalendarTask instance = new TeamCalendarTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamCalendarTask> create(
      MembersInjector<TeamCalendarTask> membersInjector, Provider<TeamApi> apiProvider) {
    return new TeamCalendarTask_Factory(membersInjector, apiProvider);
  }
}
