/*
 * Injects the TournamentTableViewModel.Factory into a TournamentTableFragment. Each injectMembers
 * call reads the single stored provider and assigns the value through the static helper, which
 * callers may also use with a factory they already hold.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentTableViewModel;

public final class TournamentTableFragment_MembersInjector implements MembersInjector<TournamentTableFragment> {
  private final Provider<TournamentTableViewModel.Factory> viewModelFactoryProvider;

  public TournamentTableFragment_MembersInjector(
      Provider<TournamentTableViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TournamentTableFragment> create(
      Provider<TournamentTableViewModel.Factory> viewModelFactoryProvider) {
    return new TournamentTableFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TournamentTableFragment instance) {
    // The provider is queried on every injection, so a re-injected fragment gets whatever that
    // provider then supplies.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TournamentTableFragment instance,
      TournamentTableViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
