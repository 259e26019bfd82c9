/*
 * Sets five dependencies on a TeamCalendarFragment by assigning its fields directly. The three
 * task dependencies are stored as the Provider objects themselves. The fragment calls get() on
 * them each time it starts a request, so when and how often task instances are obtained depends on
 * the fragment. The calendar delegate and favorites manager are resolved with get() once per
 * injection. Setters run in a fixed order, and each can also be called alone.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.legacy.tasks.team.BuildTeamCalendarTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamCalendarSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamCalendarTask;

public final class TeamCalendarFragment_MembersInjector implements MembersInjector<TeamCalendarFragment> {
  private final Provider<BuildTeamCalendarTask> buildCalendarTasksProvider;

  private final Provider<TeamCalendarSeasonsTask> seasonsTasksProvider;

  private final Provider<TeamCalendarTask> calendarTasksProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<FavoritesTaskManager> favManagerProvider;

  public TeamCalendarFragment_MembersInjector(Provider<BuildTeamCalendarTask> buildCalendarTasksProvider,
      Provider<TeamCalendarSeasonsTask> seasonsTasksProvider, Provider<TeamCalendarTask> calendarTasksProvider,
      Provider<CalendarDelegate> calendarDelegateProvider, Provider<FavoritesTaskManager> favManagerProvider) {
    this.buildCalendarTasksProvider = buildCalendarTasksProvider;
    this.seasonsTasksProvider = seasonsTasksProvider;
    this.calendarTasksProvider = calendarTasksProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(TeamCalendarFragment instance) {
    // Passes the provider itself rather than a resolved task, matching the fragment's
    // Provider-typed fields.
    injectBuildCalendarTasks(instance, buildCalendarTasksProvider);
    injectSeasonsTasks(instance, seasonsTasksProvider);
    injectCalendarTasks(instance, calendarTasksProvider);
    // The delegate and favorites manager are fetched now, so the fragment keeps these exact
    // instances for its lifetime.
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    injectFavManager(instance, favManagerProvider.get());
  }

  public static void injectBuildCalendarTasks(TeamCalendarFragment instance,
      Provider<BuildTeamCalendarTask> buildCalendarTasks) {
    instance.buildCalendarTasks = buildCalendarTasks;
  }

  public static void injectSeasonsTasks(TeamCalendarFragment instance,
      Provider<TeamCalendarSeasonsTask> seasonsTasks) {
    instance.seasonsTasks = seasonsTasks;
  }

  public static void injectCalendarTasks(TeamCalendarFragment instance,
      Provider<TeamCalendarTask> calendarTasks) {
    instance.calendarTasks = calendarTasks;
  }

  public static void injectCalendarDelegate(TeamCalendarFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectFavManager(TeamCalendarFragment instance,
      FavoritesTaskManager favManager) {
    instance.favManager = favManager;
  }
}
