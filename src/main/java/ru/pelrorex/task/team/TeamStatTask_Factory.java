/*
 * Produces TeamStatTask objects for dependency injection. Each get call takes a TeamApi, a
 * FootballTeamStatBuilder and a HockeyTeamStatBuilder from their providers and passes them to the
 * constructor in that order. It then applies member injection to the new task. Whether a provider
 * hands out a shared object or a new one is up to that provider; this factory builds a new task on
 * every call.
 */
package ru.pelrorex.task.team;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;
import ru.pelrorex.ui.builders.FootballTeamStatBuilder;
import ru.pelrorex.ui.builders.HockeyTeamStatBuilder;

public final class TeamStatTask_Factory implements Factory<TeamStatTask> {
  private final MembersInjector<TeamStatTask> membersInjector;
  private final Provider<TeamApi> apiProvider;
  private final Provider<FootballTeamStatBuilder> footballBuilderProvider;
  private final Provider<HockeyTeamStatBuilder> hockeyBuilderProvider;

  public TeamStatTask_Factory(MembersInjector<TeamStatTask> membersInjector,
      Provider<TeamApi> apiProvider,
      Provider<FootballTeamStatBuilder> footballBuilderProvider,
      Provider<HockeyTeamStatBuilder> hockeyBuilderProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert footballBuilderProvider != null;
    this.footballBuilderProvider = footballBuilderProvider;
    assert hockeyBuilderProvider != null;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
  }

  @Override
  public TeamStatTask get() {
    TeamStatTask instance =
        new TeamStatTask(apiProvider.get(), footballBuilderProvider.get(), hockeyBuilderProvider
            .get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<TeamStatTask> create(MembersInjector<TeamStatTask> membersInjector,
      Provider<TeamApi> apiProvider,
      Provider<FootballTeamStatBuilder> footballBuilderProvider,
      Provider<HockeyTeamStatBuilder> hockeyBuilderProvider) {
    return new TeamStatTask_Factory(membersInjector, apiProvider, footballBuilderProvider,
        hockeyBuilderProvider);
  }
}
