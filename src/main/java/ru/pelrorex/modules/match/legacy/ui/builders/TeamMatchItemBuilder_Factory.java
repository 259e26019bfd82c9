/*
 * Dagger factory for TeamMatchItemBuilder that holds providers for a Context and a
 * CalendarManager. Each get call asks both providers for a value and constructs a new builder, and
 * create is a static shortcut to the constructor.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;

public final class TeamMatchItemBuilder_Factory implements Factory<TeamMatchItemBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public TeamMatchItemBuilder_Factory(Provider<Context> ctxProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    this.ctxProvider = ctxProvider;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public TeamMatchItemBuilder get() {
    return new TeamMatchItemBuilder(ctxProvider.get(), calendarManagerProvider.get());
  }

  public static TeamMatchItemBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new TeamMatchItemBuilder_Factory(ctxProvider, calendarManagerProvider);
  }
}
