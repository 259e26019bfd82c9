/*
 * Dagger factory for MatchOnlineStateBuilder that holds one provider per constructor dependency.
 * Each get call asks every provider for a value and passes the values to the constructor in its
 * parameter order. It then runs the members injector on the result and returns a new instance, so
 * nothing is cached between calls. The static create method only wraps the constructor.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.format.GoalsByPeriodFormatter;
import ru.pelrorex.domain.format.RefereeFormatter;
import ru.pelrorex.domain.format.StadiumFormatter;
import ru.pelrorex.domain.format.StatusFormatter;

public final class MatchOnlineStateBuilder_Factory implements Factory<MatchOnlineStateBuilder> {
  /**
   * Applied to each built instance after construction to fill any field-injected members.
   */
  private final MembersInjector<MatchOnlineStateBuilder> membersInjector;
  /**
   * Supplies the Context that is later used to format the match time in the view state.
   */
  private final Provider<Context> contextProvider;
  private final Provider<LiveMessageBuilder> liveMessageBuilderProvider;
  private final Provider<EventMessageBuilder> eventMessageBuilderProvider;
  private final Provider<GoalsByPeriodFormatter> goalsByPeriodFormatterProvider;
  private final Provider<StatusFormatter> statusFormatterProvider;
  private final Provider<StadiumFormatter> stadiumFormatterProvider;
  private final Provider<RefereeFormatter> refereeFormatterProvider;
  public MatchOnlineStateBuilder_Factory(
      MembersInjector<MatchOnlineStateBuilder> membersInjector,
      Provider<Context> contextProvider,
      Provider<LiveMessageBuilder> liveMessageBuilderProvider,
      Provider<EventMessageBuilder> eventMessageBuilderProvider,
      Provider<GoalsByPeriodFormatter> goalsByPeriodFormatterProvider,
      Provider<StatusFormatter> statusFormatterProvider,
      Provider<StadiumFormatter> stadiumFormatterProvider,
      Provider<RefereeFormatter> refereeFormatterProvider) {  
    // Assertions run only when enabled in the JVM, so with them off a null provider is stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
  }

  @Override
  public MatchOnlineStateBuilder get() {  
    // Argument order follows the builder's constructor: context, live messages, event messages,
    // goals by period, status, stadium, referee. Each dependency has its own type, so a swapped
    // pair would not compile.
    MatchOnlineStateBuilder instance = new MatchOnlineStateBuilder(contextProvider.get(), liveMessageBuilderProvider.get(), eventMessageBuilderProvider.get(), goalsByPeriodFormatterProvider.get(), statusFormatterProvider.get(), stadiumFormatterProvider.get(), refereeFormatterProvider.get());
    // Field injection happens after the constructor, so the constructor sees only its parameters.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience entry that forwards the eight providers unchanged.
   */
  public static Factory<MatchOnlineStateBuilder> create(
      MembersInjector<MatchOnlineStateBuilder> membersInjector,
      Provider<Context> contextProvider,
      Provider<LiveMessageBuilder> liveMessageBuilderProvider,
      Provider<EventMessageBuilder> eventMessageBuilderProvider,
      Provider<GoalsByPeriodFormatter> goalsByPeriodFormatterProvider,
      Provider<StatusFormatter> statusFormatterProvider,
      Provider<StadiumFormatter> stadiumFormatterProvider,
      Provider<RefereeFormatter> refereeFormatterProvider) {  
    return new MatchOnlineStateBuilder_Factory(membersInjector, contextProvider, liveMessageBuilderProvider, eventMessageBuilderProvider, goalsByPeriodFormatterProvider, statusFormatterProvider, stadiumFormatterProvider, refereeFormatterProvider);
  }
}
