/*
 * Creates a TeamMatchItemBuilder on every get through Dagger's Factory interface: it builds a new
 * instance from a fresh context and calendar manager, then passes it to the members injector so
 * any injected fields or methods are filled before it is returned.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;

public final class TeamMatchItemBuilder_Factory implements Factory<TeamMatchItemBuilder> {
  private final MembersInjector<TeamMatchItemBuilder> teamMatchItemBuilderMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<CalendarManager> calendarManagerProvider;

  public TeamMatchItemBuilder_Factory(
      MembersInjector<TeamMatchItemBuilder> teamMatchItemBuilderMembersInjector,
      Provider<Context> ctxProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // These three checks run only when assertions are enabled.
    assert teamMatchItemBuilderMembersInjector != null;
    this.teamMatchItemBuilderMembersInjector = teamMatchItemBuilderMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public TeamMatchItemBuilder get() {
    // Construction comes first and member injection second, since the injector works on an
    // existing object.
    return MembersInjectors.injectMembers(
        teamMatchItemBuilderMembersInjector,
        new TeamMatchItemBuilder(
            ctxProvider.get(), calendarManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers without calling them yet.
   */
  public static Factory<TeamMatchItemBuilder> create(
      MembersInjector<TeamMatchItemBuilder> teamMatchItemBuilderMembersInjector,
      Provider<Context> ctxProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new TeamMatchItemBuilder_Factory(
        teamMatchItemBuilderMembersInjector, ctxProvider, calendarManagerProvider);
  }
}
