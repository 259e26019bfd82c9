/*
 * Supplies TeamCalendarViewModel objects built from a TeamCalendarRepository and an application
 * Context. The constructor only stores the two providers, and get reads them on each call. It
 * passes the values to newInstance, the one place the view model constructor runs; create is a
 * static way to wire the providers in.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.team.TeamCalendarRepository;

public final class TeamCalendarViewModel_Factory implements Factory<TeamCalendarViewModel> {
  private final Provider<TeamCalendarRepository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  public TeamCalendarViewModel_Factory(Provider<TeamCalendarRepository> repositoryProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TeamCalendarViewModel get() {
    // Providers are read here rather than in the constructor, so each view model gets the values
    // the providers hold when it is requested.
    return newInstance(repositoryProvider.get(), appContextProvider.get());
  }

  public static TeamCalendarViewModel_Factory create(
      Provider<TeamCalendarRepository> repositoryProvider,
      Provider<Context> appContextProvider) {
    return new TeamCalendarViewModel_Factory(repositoryProvider, appContextProvider);
  }

  public static TeamCalendarViewModel newInstance(TeamCalendarRepository repository,
      Context appContext) {
    return new TeamCalendarViewModel(repository, appContext);
  }
}
