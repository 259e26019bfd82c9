/*
 * Dagger factory that makes a new MatchBuilder on each get(). It takes one value from each of the
 * three providers and passes them to the constructor as context, calendar manager and status
 * formatter. It then lets the members injector fill the new instance before returning it. The
 * static create method is the usual way to obtain the factory.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.util.MatchStatusFormatter;

public final class MatchBuilder_Factory implements Factory<MatchBuilder> {
  private final MembersInjector<MatchBuilder> matchBuilderMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<MatchStatusFormatter> statusFormatterProvider;

  public MatchBuilder_Factory(
      MembersInjector<MatchBuilder> matchBuilderMembersInjector,
      Provider<Context> contextProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<MatchStatusFormatter> statusFormatterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only once get() uses it.
    assert matchBuilderMembersInjector != null;
    this.matchBuilderMembersInjector = matchBuilderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
    assert statusFormatterProvider != null;
    this.statusFormatterProvider = statusFormatterProvider;
  }

  @Override
  public MatchBuilder get() {
    // Each call builds a fresh instance, and whether the dependencies are shared depends on the
    // providers.
    return MembersInjectors.injectMembers(
        matchBuilderMembersInjector,
        new MatchBuilder(
            contextProvider.get(), calendarManagerProvider.get(), statusFormatterProvider.get()));
  }

  public static Factory<MatchBuilder> create(
      MembersInjector<MatchBuilder> matchBuilderMembersInjector,
      Provider<Context> contextProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<MatchStatusFormatter> statusFormatterProvider) {
    return new MatchBuilder_Factory(
        matchBuilderMembersInjector, contextProvider, calendarManagerProvider, statusFormatterProvider);
  }
}
