/*
 * Dagger factory for TeamLineUpSource. Each get() builds a new instance by passing the current
 * TeamApi and Resources from their providers to the constructor. It then runs the members injector
 * on that instance and returns the injected object. create is a static shorthand for the
 * constructor.
 */
package ru.pelrorex.modules.match.sources;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamLineUpSource_Factory implements Factory<TeamLineUpSource> {
  private final MembersInjector<TeamLineUpSource> teamLineUpSourceMembersInjector;
  private final Provider<TeamApi> apiProvider;
  private final Provider<Resources> resProvider;

  public TeamLineUpSource_Factory(
      MembersInjector<TeamLineUpSource> teamLineUpSourceMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    this.teamLineUpSourceMembersInjector = teamLineUpSourceMembersInjector;
    this.apiProvider = apiProvider;
    this.resProvider = resProvider;
  }

  @Override
  public TeamLineUpSource get() {
    // Constructor arguments are resolved first, and field injection runs on the finished object.
    // Injected fields are therefore not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        teamLineUpSourceMembersInjector,
        new TeamLineUpSource(apiProvider.get(), resProvider.get()));
  }

  public static Factory<TeamLineUpSource> create(
      MembersInjector<TeamLineUpSource> teamLineUpSourceMembersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    return new TeamLineUpSource_Factory(teamLineUpSourceMembersInjector, apiProvider, resProvider);
  }
}
