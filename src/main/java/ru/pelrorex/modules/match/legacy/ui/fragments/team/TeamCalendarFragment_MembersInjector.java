package ru.pelrorex.modules.match.legacy.ui.fragments.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.legacy.tasks.team.BuildTeamCalendarTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamCalendarSeasonsTask;
import ru.pelrorex.modules.match.legacy.tasks.team.TeamCalendarTask;

public final class TeamCalendarFragment_MembersInjector implements MembersInjector<TeamCalendarFragment> {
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
