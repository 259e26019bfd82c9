/*
 * Dagger factory that creates a CalendarMatchItemBuilder from a context provider and a calendar
 * manager provider, then runs the members injector on it. Each get call asks both providers again
 * and returns a new builder, so any scoping comes from whatever wraps this factory.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;

public final class CalendarMatchItemBuilder_Factory implements Factory<CalendarMatchItemBuilder> {
  private final MembersInjector<CalendarMatchItemBuilder> calendarMatchItemBuilderMembersInjector;

  private final Provider<Context> ctxProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public CalendarMatchItemBuilder_Factory(
      MembersInjector<CalendarMatchItemBuilder> calendarMatchItemBuilderMembersInjector,
      Provider<Context> ctxProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // when get dereferences it.
    assert calendarMatchItemBuilderMembersInjector != null;
    this.calendarMatchItemBuilderMembersInjector = calendarMatchItemBuilderMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public CalendarMatchItemBuilder get() {
    // Constructor injection happens first, then field and method injection on the finished object.
    return MembersInjectors.injectMembers(
        calendarMatchItemBuilderMembersInjector,
        new CalendarMatchItemBuilder(ctxProvider.get(), calendarManagerProvider.get()));
  }

  public static Factory<CalendarMatchItemBuilder> create(
      MembersInjector<CalendarMatchItemBuilder> calendarMatchItemBuilderMembersInjector,
      Provider<Context> ctxProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new CalendarMatchItemBuilder_Factory(calendarMatchItemBuilderMembersInjector, ctxProvider, calendarManagerProvider);
  }
}
