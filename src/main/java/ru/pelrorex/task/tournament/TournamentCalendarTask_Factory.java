/*
 * Supplies TournamentCalendarTask instances for dependency injection. Each get call asks every
 * provider for a value, passes the five values to the task's constructor in order, and then lets
 * the members injector fill injected fields and methods. create is a static shortcut to the
 * constructor.
 */
package ru.pelrorex.task.tournament;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.ui.builders.CalendarMatchItemBuilder;

public final class TournamentCalendarTask_Factory implements Factory<TournamentCalendarTask> {
  private final MembersInjector<TournamentCalendarTask> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<TournamentApi> apiProvider;
  private final Provider<CalendarMatchItemBuilder> builderProvider;
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<CalendarManager> calendarManagerProvider;

  public TournamentCalendarTask_Factory(MembersInjector<TournamentCalendarTask> membersInjector,
      Provider<Context> contextProvider, Provider<TournamentApi> apiProvider,
      Provider<CalendarMatchItemBuilder> builderProvider, Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // These asserts are checked only when the JVM has assertions enabled. Otherwise a null
    // provider is stored and the first get call throws on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public TournamentCalendarTask get() {
    // A new task is built on every call, so each caller gets its own withParams state and its own
    // favorite and calendar sets.
    TournamentCalendarTask instance =
        new TournamentCalendarTask(
            contextProvider.get(), apiProvider.get(), builderProvider.get(), favManagerProvider.get(), calendarManagerProvider.get());
    // Member injection happens after construction, so anything it sets is not yet available inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentCalendarTask> create(
      MembersInjector<TournamentCalendarTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<TournamentApi> apiProvider,
      Provider<CalendarMatchItemBuilder> builderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new TournamentCalendarTask_Factory(
        membersInjector, contextProvider, apiProvider, builderProvider, favManagerProvider, calendarManagerProvider);
  }
}
