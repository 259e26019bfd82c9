/*
 * Dagger factory for TeamStatsSource. Each get() passes the current TeamApi and Resources to the
 * constructor, then runs the members injector on the new object and returns it. create simply
 * wraps the constructor.
 */
package ru.pelrorex.modules.match.sources;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamStatsSource_Factory implements Factory<TeamStatsSource> {
  private final MembersInjector<TeamStatsSource> teamStatsSourceMembersInjector;
  private final Provider<TeamApi> apiProvider;
  private final Provider<Resources> resProvider;

  public TeamStatsSource_Factory(
      MembersInjector<TeamStatsSource> teamStatsSourceMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    this.teamStatsSourceMembersInjector = teamStatsSourceMembersInjector;
    this.apiProvider = apiProvider;
    this.resProvider = resProvider;
  }

  @Override
  public TeamStatsSource get() {
    // The order is construction first, then field injection, so injected fields are unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        teamStatsSourceMembersInjector, new TeamStatsSource(apiProvider.get(), resProvider.get()));
  }

  public static Factory<TeamStatsSource> create(
      MembersInjector<TeamStatsSource> teamStatsSourceMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    return new TeamStatsSource_Factory(teamStatsSourceMembersInjector, apiProvider, resProvider);
  }
}
