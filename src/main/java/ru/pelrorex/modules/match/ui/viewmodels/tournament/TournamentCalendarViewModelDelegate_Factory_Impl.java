/*
 * Presents TournamentCalendarViewModelDelegate_Factory as the
 * TournamentCalendarViewModelDelegate.Factory interface, which TagCalendarViewModelDelegateFactory
 * calls for tournament calendars; each create call with a Tournament params object returns a new
 * delegate.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TournamentCalendarViewModelDelegate_Factory_Impl implements TournamentCalendarViewModelDelegate.Factory {
  private final TournamentCalendarViewModelDelegate_Factory delegateFactory;

  TournamentCalendarViewModelDelegate_Factory_Impl(TournamentCalendarViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentCalendarViewModelDelegate create(TagCalendarParams.Tournament arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Wraps one new adapter in InstanceFactory, so every get on the result returns that same
   * adapter; createFactoryProvider does the same for the dagger.internal.Provider type.
   */
  public static Provider<TournamentCalendarViewModelDelegate.Factory> create(TournamentCalendarViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentCalendarViewModelDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TournamentCalendarViewModelDelegate.Factory> createFactoryProvider(
      TournamentCalendarViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentCalendarViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
