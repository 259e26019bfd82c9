/*
 * Dagger factory for TeamMatchesSpinnersSource. Each get() asks the Context and TeamApi providers
 * for values and passes them, in that order, to a new instance. It then fills the instance's
 * injected fields through the members injector before returning it.
 */
package ru.pelrorex.modules.match.sources;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class TeamMatchesSpinnersSource_Factory implements Factory<TeamMatchesSpinnersSource> {
  private final MembersInjector<TeamMatchesSpinnersSource> teamMatchesSpinnersSourceMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<TeamApi> apiProvider;

  public TeamMatchesSpinnersSource_Factory(
      MembersInjector<TeamMatchesSpinnersSource> teamMatchesSpinnersSourceMembersInjector,
      Provider<Context> ctxProvider,
      Provider<TeamApi> apiProvider) {
    this.teamMatchesSpinnersSourceMembersInjector = teamMatchesSpinnersSourceMembersInjector;
    this.ctxProvider = ctxProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamMatchesSpinnersSource get() {
    // Each call creates a separate object, so any sharing has to come from scoping outside this
    // class. Fields are injected only after construction.
    return MembersInjectors.injectMembers(
        teamMatchesSpinnersSourceMembersInjector,
        new TeamMatchesSpinnersSource(ctxProvider.get(), apiProvider.get()));
  }

  public static Factory<TeamMatchesSpinnersSource> create(
      MembersInjector<TeamMatchesSpinnersSource> teamMatchesSpinnersSourceMembersInjector,
      Provider<Context> ctxProvider,
      Provider<TeamApi> apiProvider) {
    return new TeamMatchesSpinnersSource_Factory(
        teamMatchesSpinnersSourceMembersInjector, ctxProvider, apiProvider);
  }
}
