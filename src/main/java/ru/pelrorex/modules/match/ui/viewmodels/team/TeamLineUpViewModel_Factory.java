/*
 * Creates TeamLineUpViewModel from a SavedStateHandle supplied on each call and a
 * TeamLineUpRepository fetched from the stored provider each time get runs. newInstance performs
 * the actual construction, and create mirrors the constructor.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.team.TeamLineUpRepository;

public final class TeamLineUpViewModel_Factory {
  private final Provider<TeamLineUpRepository> repositoryProvider;

  public TeamLineUpViewModel_Factory(Provider<TeamLineUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is resolved again on each call, so whether the repository is shared depends on
   * its binding.
   */
  public TeamLineUpViewModel get(SavedStateHandle handle) {
    return newInstance(handle, repositoryProvider.get());
  }

  public static TeamLineUpViewModel_Factory create(
      Provider<TeamLineUpRepository> repositoryProvider) {
    return new TeamLineUpViewModel_Factory(repositoryProvider);
  }

  public static TeamLineUpViewModel newInstance(SavedStateHandle handle,
      TeamLineUpRepository repository) {
    return new TeamLineUpViewModel(handle, repository);
  }
}
