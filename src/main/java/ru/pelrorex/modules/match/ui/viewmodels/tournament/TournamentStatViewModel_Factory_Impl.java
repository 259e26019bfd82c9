/*
 * Exposes TournamentStatViewModel_Factory through the TournamentStatViewModel.Factory interface,
 * so callers need only a SavedStateHandle to get a view model.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TournamentStatViewModel_Factory_Impl implements TournamentStatViewModel.Factory {
  private final TournamentStatViewModel_Factory delegateFactory;

  TournamentStatViewModel_Factory_Impl(TournamentStatViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentStatViewModel create(SavedStateHandle handle) {
    // Pure delegation: the wrapped factory resolves the repository, the builder and the context.
    return delegateFactory.get(handle);
  }

  /**
   * Returns a provider around a single adapter, so every get yields that same adapter.
   * createFactoryProvider is the twin that returns the dagger.internal provider type.
   */
  public static Provider<TournamentStatViewModel.Factory> create(
      TournamentStatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentStatViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentStatViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentStatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentStatViewModel_Factory_Impl(delegateFactory));
  }
}
