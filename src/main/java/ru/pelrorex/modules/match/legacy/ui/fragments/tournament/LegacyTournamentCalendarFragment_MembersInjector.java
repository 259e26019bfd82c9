/*
 * Fills the dependency fields of a LegacyTournamentCalendarFragment through Dagger's
 * MembersInjector contract. It keeps five providers, built either by the constructor or by the
 * static create factory. injectMembers stores the three task providers unresolved, so the fragment
 * calls get() on them per request, as loadCalendar does for each fixtures load. The calendar
 * delegate and favorites manager are resolved once at injection time. Each static method sets one
 * field on its own.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentCalendarTask;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentDisabledMonthsTask;

public final class LegacyTournamentCalendarFragment_MembersInjector implements MembersInjector<LegacyTournamentCalendarFragment> {
  /**
   * This provider and tasksProvider have the same type, but they are kept and injected separately,
   * into calendarTask and tasks.
   */
  private final Provider<TournamentCalendarTask> calendarTaskProvider;

  private final Provider<TournamentDisabledMonthsTask> disabledMonthsTaskProvider;

  private final Provider<TournamentCalendarTask> tasksProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public LegacyTournamentCalendarFragment_MembersInjector(
      Provider<TournamentCalendarTask> calendarTaskProvider,
      Provider<TournamentDisabledMonthsTask> disabledMonthsTaskProvider,
      Provider<TournamentCalendarTask> tasksProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<FavoritesManager> favManagerProvider) {
    this.calendarTaskProvider = calendarTaskProvider;
    this.disabledMonthsTaskProvider = disabledMonthsTaskProvider;
    this.tasksProvider = tasksProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.favManagerProvider = favManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LegacyTournamentCalendarFragment> create(
      Provider<TournamentCalendarTask> calendarTaskProvider,
      Provider<TournamentDisabledMonthsTask> disabledMonthsTaskProvider,
      Provider<TournamentCalendarTask> tasksProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new LegacyTournamentCalendarFragment_MembersInjector(calendarTaskProvider,
        disabledMonthsTaskProvider, tasksProvider, calendarDelegateProvider, favManagerProvider);
  }

  @Override
  public void injectMembers(LegacyTournamentCalendarFragment instance) {
    injectCalendarTask(instance, calendarTaskProvider);
    injectDisabledMonthsTask(instance, disabledMonthsTaskProvider);
    injectTasks(instance, tasksProvider);
    // Resolved here, once per injection; the fragment keeps this delegate instance until it is
    // destroyed.
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    injectFavManager(instance, favManagerProvider.get());
  }

  /**
   * Stores the provider rather than a task, so each fixtures request can take its own task object.
   */
  public static void injectCalendarTask(LegacyTournamentCalendarFragment instance,
      Provider<TournamentCalendarTask> calendarTask) {
    instance.calendarTask = calendarTask;
  }

  public static void injectDisabledMonthsTask(LegacyTournamentCalendarFragment instance,
      Provider<TournamentDisabledMonthsTask> disabledMonthsTask) {
    instance.disabledMonthsTask = disabledMonthsTask;
  }

  public static void injectTasks(LegacyTournamentCalendarFragment instance,
      Provider<TournamentCalendarTask> tasks) {
    instance.tasks = tasks;
  }

  public static void injectCalendarDelegate(LegacyTournamentCalendarFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectFavManager(LegacyTournamentCalendarFragment instance,
      FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
