/*
 * Exposes TournamentTableViewModel_Factory through the TournamentTableViewModel.Factory interface,
 * so callers only provide a SavedStateHandle and the delegate adds the injected dependencies.
 */
package ru.pelrorex.modules.common.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TournamentTableViewModel_Factory_Impl implements TournamentTableViewModel.Factory {
  private final TournamentTableViewModel_Factory delegateFactory;

  TournamentTableViewModel_Factory_Impl(TournamentTableViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentTableViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<TournamentTableViewModel.Factory> create(
      TournamentTableViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single adapter from every get, so the interface factory is
    // shared by all injection sites.
    return InstanceFactory.create(new TournamentTableViewModel_Factory_Impl(delegateFactory));
  }
}
