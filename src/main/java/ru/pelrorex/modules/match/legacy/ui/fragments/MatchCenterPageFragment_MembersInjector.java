/*
 * Fills the dependency fields of a MatchCenterPageFragment through Dagger's MembersInjector
 * contract. The constructor keeps eight providers, and injectMembers writes each one into the
 * fragment through the matching static inject method. Six dependencies are resolved once with
 * get() at injection time. The tournaments and matches task providers are stored as providers, so
 * the fragment can ask for a task object whenever it needs one. The static methods can also set a
 * single field on their own.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.api.MatchApi;
import ru.pelrorex.modules.match.legacy.tasks.center.MatchesTask;
import ru.pelrorex.modules.match.legacy.tasks.center.TournamentsTask;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;
import ru.pelrorex.modules.match.legacy.ui.delegates.MatchCenterDelegate;
import ru.pelrorex.modules.match.ui.viewmodels.matchcenter.MatchOfDayViewModel;

public final class MatchCenterPageFragment_MembersInjector implements MembersInjector<MatchCenterPageFragment> {
  /**
   * No provider is called in the constructor; each is used only when injectMembers runs.
   */
  private final Provider<MatchOfDayViewModel> matchOfDayViewModelProvider;

  private final Provider<TournamentsTask> tournamentsTasksProvider;

  private final Provider<MatchesTask> matchesTasksProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<MatchApi> matchApiProvider;

  private final Provider<MatchBuilder> matchBuilderProvider;

  private final Provider<MatchCenterDelegate> delegateProvider;

  public MatchCenterPageFragment_MembersInjector(
      Provider<MatchOfDayViewModel> matchOfDayViewModelProvider,
      Provider<TournamentsTask> tournamentsTasksProvider,
      Provider<MatchesTask> matchesTasksProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<MatchApi> matchApiProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<MatchCenterDelegate> delegateProvider) {
    this.matchOfDayViewModelProvider = matchOfDayViewModelProvider;
    this.tournamentsTasksProvider = tournamentsTasksProvider;
    this.matchesTasksProvider = matchesTasksProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.matchApiProvider = matchApiProvider;
    this.matchBuilderProvider = matchBuilderProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public void injectMembers(MatchCenterPageFragment instance) {
    injectMatchOfDayViewModel(instance, matchOfDayViewModelProvider.get());
    // Passes the provider itself rather than a resolved task, matching the fragment field type
    // Provider<TournamentsTask>; the matches task on the next line is handled the same way.
    injectTournamentsTasks(instance, tournamentsTasksProvider);
    injectMatchesTasks(instance, matchesTasksProvider);
    // From here on each provider is resolved once, so the fragment keeps that single instance for
    // its whole life.
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    injectMatchApi(instance, matchApiProvider.get());
    injectMatchBuilder(instance, matchBuilderProvider.get());
    injectDelegate(instance, delegateProvider.get());
  }

  public static void injectMatchOfDayViewModel(MatchCenterPageFragment instance,
      MatchOfDayViewModel matchOfDayViewModel) {
    instance.matchOfDayViewModel = matchOfDayViewModel;
  }

  /**
   * Stores the provider unresolved, so every later get() in the fragment asks the graph for a
   * task.
   */
  public static void injectTournamentsTasks(MatchCenterPageFragment instance,
      Provider<TournamentsTask> tournamentsTasks) {
    instance.tournamentsTasks = tournamentsTasks;
  }

  public static void injectMatchesTasks(MatchCenterPageFragment instance,
      Provider<MatchesTask> matchesTasks) {
    instance.matchesTasks = matchesTasks;
  }

  public static void injectFavoritesManager(MatchCenterPageFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectCalendarDelegate(MatchCenterPageFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectMatchApi(MatchCenterPageFragment instance, MatchApi matchApi) {
    instance.matchApi = matchApi;
  }

  public static void injectMatchBuilder(MatchCenterPageFragment instance,
      MatchBuilder matchBuilder) {
    instance.matchBuilder = matchBuilder;
  }

  /**
   * Sets the MatchCenterDelegate field; like the other static methods, it can be called alone to
   * set just this one dependency.
   */
  public static void injectDelegate(MatchCenterPageFragment instance, MatchCenterDelegate delegate) {
    instance.delegate = delegate;
  }
}
