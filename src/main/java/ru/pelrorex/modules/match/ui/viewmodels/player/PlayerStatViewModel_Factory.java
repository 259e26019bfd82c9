/*
 * Builds PlayerStatViewModel objects from a caller-supplied SavedStateHandle, a stat repository
 * provider and an app Context provider; get(handle) fetches both provided values on each call and
 * passes them after the handle to newInstance, which calls the constructor.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.player.PlayerStatRepository;

public final class PlayerStatViewModel_Factory {
  private final Provider<PlayerStatRepository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  public PlayerStatViewModel_Factory(Provider<PlayerStatRepository> repositoryProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Reached through PlayerStatViewModel_Factory_Impl.create(handle); the handle is not stored
   * here, so each view model gets its own.
   */
  public PlayerStatViewModel get(SavedStateHandle handle) {
    return newInstance(handle, repositoryProvider.get(), appContextProvider.get());
  }

  public static PlayerStatViewModel_Factory create(
      Provider<PlayerStatRepository> repositoryProvider, Provider<Context> appContextProvider) {
    return new PlayerStatViewModel_Factory(repositoryProvider, appContextProvider);
  }

  public static PlayerStatViewModel newInstance(SavedStateHandle handle,
      PlayerStatRepository repository, Context appContext) {
    return new PlayerStatViewModel(handle, repository, appContext);
  }
}
