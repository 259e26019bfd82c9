/*
 * Supplies BuildTeamCalendarTask instances for Dagger. It holds one provider per constructor
 * dependency. Each get call asks every provider in turn for a Context, a FavoritesManager, a
 * CalendarManager and a TeamMatchItemBuilder, and constructs the task with them in that order. It
 * then passes the task to the members injector before returning it. Whether those values are
 * shared or new depends on the providers, not on this class.
 */
package ru.pelrorex.task.team;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.ui.builders.TeamMatchItemBuilder;

public final class BuildTeamCalendarTask_Factory implements Factory<BuildTeamCalendarTask> {
  private final MembersInjector<BuildTeamCalendarTask> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<CalendarManager> calendarManagerProvider;
  private final Provider<TeamMatchItemBuilder> builderProvider;

  public BuildTeamCalendarTask_Factory(
      MembersInjector<BuildTeamCalendarTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<TeamMatchItemBuilder> builderProvider) {
    // The null checks are assert statements and run only with assertions enabled; otherwise a null
    // provider is stored and throws only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public BuildTeamCalendarTask get() {
    BuildTeamCalendarTask instance =
        new BuildTeamCalendarTask(
            contextProvider.get(),
            favManagerProvider.get(),
            calendarManagerProvider.get(),
            builderProvider.get());
    // Member injection comes after construction, so anything it sets is not yet present while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuildTeamCalendarTask> create(
      MembersInjector<BuildTeamCalendarTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<TeamMatchItemBuilder> builderProvider) {
    return new BuildTeamCalendarTask_Factory(
        membersInjector,
        contextProvider,
        favManagerProvider,
        calendarManagerProvider,
        builderProvider);
  }
}
