/*
 * Supplies TeamStatTask instances for Dagger. Each get call pulls a value from each of the three
 * providers and passes them to the TeamStatTask constructor. It then runs the members injector on
 * the new object and returns it. create is a static shortcut to the constructor with the same
 * arguments in the same order.
 */
package ru.pelrorex.modules.match.tasks.team;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;
import ru.pelrorex.modules.match.ui.builders.FootballTeamStatBuilder;
import ru.pelrorex.modules.match.ui.builders.HockeyTeamStatBuilder;

public final class TeamStatTask_Factory implements Factory<TeamStatTask> {

  private final MembersInjector<TeamStatTask> teamStatTaskMembersInjector;

  private final Provider<TeamApi> apiProvider;

  private final Provider<FootballTeamStatBuilder> footballBuilderProvider;

  private final Provider<HockeyTeamStatBuilder> hockeyBuilderProvider;

  public TeamStatTask_Factory(
      MembersInjector<TeamStatTask> teamStatTaskMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<FootballTeamStatBuilder> footballBuilderProvider,
      Provider<HockeyTeamStatBuilder> hockeyBuilderProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored and fails later, when get uses it.
    assert teamStatTaskMembersInjector != null;
    this.teamStatTaskMembersInjector = teamStatTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert footballBuilderProvider != null;
    this.footballBuilderProvider = footballBuilderProvider;
    assert hockeyBuilderProvider != null;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
  }

  @Override
  public TeamStatTask get() {
    // A new task is built on every call, so two callers never share the parameters that withParams
    // stores on a task.
    return MembersInjectors.injectMembers(
        teamStatTaskMembersInjector,
        new TeamStatTask(
            apiProvider.get(), footballBuilderProvider.get(), hockeyBuilderProvider.get()));
  }

  public static Factory<TeamStatTask> create(
      MembersInjector<TeamStatTask> teamStatTaskMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<FootballTeamStatBuilder> footballBuilderProvider,
      Provider<HockeyTeamStatBuilder> hockeyBuilderProvider) {
    return new TeamStatTask_Factory(
        teamStatTaskMembersInjector, apiProvider, footballBuilderProvider, hockeyBuilderProvider);
  }
}
