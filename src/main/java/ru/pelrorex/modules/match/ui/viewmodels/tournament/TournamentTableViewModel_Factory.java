/*
 * Creates TournamentTableViewModel from a SavedStateHandle given on each call and a
 * TournamentRepository drawn from the stored provider on each get. newInstance calls the view
 * model constructor, and create mirrors this class's constructor.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.tournament.TournamentRepository;

public final class TournamentTableViewModel_Factory {
  private final Provider<TournamentRepository> repositoryProvider;

  public TournamentTableViewModel_Factory(Provider<TournamentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository provider is queried on every call, so whether instances are shared depends on
   * its binding.
   */
  public TournamentTableViewModel get(SavedStateHandle handle) {
    return newInstance(handle, repositoryProvider.get());
  }

  public static TournamentTableViewModel_Factory create(
      Provider<TournamentRepository> repositoryProvider) {
    return new TournamentTableViewModel_Factory(repositoryProvider);
  }

  public static TournamentTableViewModel newInstance(SavedStateHandle handle,
      TournamentRepository repository) {
    return new TournamentTableViewModel(handle, repository);
  }
}
