/*
 * Adapts TournamentTableViewModel_Factory to TournamentTableViewModel.Factory, letting callers
 * create view models by passing just a SavedStateHandle.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TournamentTableViewModel_Factory_Impl implements TournamentTableViewModel.Factory {
  private final TournamentTableViewModel_Factory delegateFactory;

  TournamentTableViewModel_Factory_Impl(TournamentTableViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentTableViewModel create(SavedStateHandle handle) {
    // Forwards straight to the wrapped factory, which supplies the repository and builds a fresh
    // view model.
    return delegateFactory.get(handle);
  }

  /**
   * The provider holds one adapter instance and returns it on every get. createFactoryProvider
   * builds the same adapter, typed as dagger.internal.Provider.
   */
  public static Provider<TournamentTableViewModel.Factory> create(
      TournamentTableViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentTableViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentTableViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentTableViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentTableViewModel_Factory_Impl(delegateFactory));
  }
}
