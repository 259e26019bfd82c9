/*
 * Dagger factory for MatchOnlineStateBuilder. It keeps one provider per constructor argument plus
 * a members injector. Each get() asks every provider for a value once and passes the eight values
 * to the constructor in declaration order, with the calendar manager last. It then runs the
 * members injector on the result. The static create method takes the same nine arguments as the
 * constructor.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.match.entities.live.LiveMessageBuilder;
import ru.pelrorex.modules.match.util.MatchStatusFormatter;
import ru.pelrorex.modules.match.util.format.GoalsByPeriodFormatter;
import ru.pelrorex.modules.match.util.format.RefereeFormatter;
import ru.pelrorex.modules.match.util.format.StadiumFormatter;

public final class MatchOnlineStateBuilder_Factory implements Factory<MatchOnlineStateBuilder> {
  /**
   * Applied after construction to fill any injected fields or methods of the builder.
   */
  private final MembersInjector<MatchOnlineStateBuilder> matchOnlineStateBuilderMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<LiveMessageBuilder> liveMessageBuilderProvider;

  /**
   * EventMessageBuilder needs no import because it sits in this same package.
   */
  private final Provider<EventMessageBuilder> eventMessageBuilderProvider;

  private final Provider<GoalsByPeriodFormatter> goalsByPeriodFormatterProvider;

  private final Provider<MatchStatusFormatter> statusFormatterProvider;

  private final Provider<StadiumFormatter> stadiumFormatterProvider;

  private final Provider<RefereeFormatter> refereeFormatterProvider;

  /**
   * The calendar manager comes last here, matching the builder's constructor, which hands it to
   * its superclass.
   */
  private final Provider<CalendarManager> calendarManagerProvider;

  public MatchOnlineStateBuilder_Factory(
      MembersInjector<MatchOnlineStateBuilder> matchOnlineStateBuilderMembersInjector,
      Provider<Context> contextProvider,
      Provider<LiveMessageBuilder> liveMessageBuilderProvider,
      Provider<EventMessageBuilder> eventMessageBuilderProvider,
      Provider<GoalsByPeriodFormatter> goalsByPeriodFormatterProvider,
      Provider<MatchStatusFormatter> statusFormatterProvider,
      Provider<StadiumFormatter> stadiumFormatterProvider,
      Provider<RefereeFormatter> refereeFormatterProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // Assertions are off by default on the JVM, so these checks may not run. A null would then
    // only show up when get() uses it.
    assert matchOnlineStateBuilderMembersInjector != null;
    this.matchOnlineStateBuilderMembersInjector = matchOnlineStateBuilderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert liveMessageBuilderProvider != null;
    this.liveMessageBuilderProvider = liveMessageBuilderProvider;
    assert eventMessageBuilderProvider != null;
    this.eventMessageBuilderProvider = eventMessageBuilderProvider;
    assert goalsByPeriodFormatterProvider != null;
    this.goalsByPeriodFormatterProvider = goalsByPeriodFormatterProvider;
    assert statusFormatterProvider != null;
    this.statusFormatterProvider = statusFormatterProvider;
    assert stadiumFormatterProvider != null;
    this.stadiumFormatterProvider = stadiumFormatterProvider;
    assert refereeFormatterProvider != null;
    this.refereeFormatterProvider = refereeFormatterProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public MatchOnlineStateBuilder get() {
    // The order must match the builder's constructor: context, live message builder, event message
    // builder, the goals, status, stadium and referee formatters, then the calendar manager. A
    // fresh builder is made on every call, and sharing of the dependencies is up to each provider.
    return MembersInjectors.injectMembers(
        matchOnlineStateBuilderMembersInjector,
        new MatchOnlineStateBuilder(
            contextProvider.get(),
            liveMessageBuilderProvider.get(),
            eventMessageBuilderProvider.get(),
            goalsByPeriodFormatterProvider.get(),
            statusFormatterProvider.get(),
            stadiumFormatterProvider.get(),
            refereeFormatterProvider.get(),
            calendarManagerProvider.get()));
  }

  /**
   * Static entry point that returns a factory built from the same nine arguments. It adds no
   * checks beyond the constructor's.
   */
  public static Factory<MatchOnlineStateBuilder> create(
      MembersInjector<MatchOnlineStateBuilder> matchOnlineStateBuilderMembersInjector,
      Provider<Context> contextProvider,
      Provider<LiveMessageBuilder> liveMessageBuilderProvider,
      Provider<EventMessageBuilder> eventMessageBuilderProvider,
      Provider<GoalsByPeriodFormatter> goalsByPeriodFormatterProvider,
      Provider<MatchStatusFormatter> statusFormatterProvider,
      Provider<StadiumFormatter> stadiumFormatterProvider,
      Provider<RefereeFormatter> refereeFormatterProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new MatchOnlineStateBuilder_Factory(
        matchOnlineStateBuilderMembersInjector,
        contextProvider,
        liveMessageBuilderProvider,
        eventMessageBuilderProvider,
        goalsByPeriodFormatterProvider,
        statusFormatterProvider,
        stadiumFormatterProvider,
        refereeFormatterProvider,
        calendarManagerProvider);
  }
}
