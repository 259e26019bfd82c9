/*
 * Implements TournamentGroupStageViewModel.Factory on top of
 * TournamentGroupStageViewModel_Factory. Callers pass a SavedStateHandle and receive a view model
 * whose other dependencies come from the wrapped factory.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TournamentGroupStageViewModel_Factory_Impl implements TournamentGroupStageViewModel.Factory {
  private final TournamentGroupStageViewModel_Factory delegateFactory;

  TournamentGroupStageViewModel_Factory_Impl(
      TournamentGroupStageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentGroupStageViewModel create(SavedStateHandle handle) {
    // Forwards the handle unchanged, and each call produces a new view model through the wrapped
    // factory.
    return delegateFactory.get(handle);
  }

  /**
   * Wraps one adapter instance in an InstanceFactory, so the provider always hands back that same
   * object. createFactoryProvider does the same but returns the dagger.internal provider type.
   */
  public static Provider<TournamentGroupStageViewModel.Factory> create(
      TournamentGroupStageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentGroupStageViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentGroupStageViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentGroupStageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentGroupStageViewModel_Factory_Impl(delegateFactory));
  }
}
