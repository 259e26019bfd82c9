/*
 * Creates ManualUpdateContentViewModel from two sources: the caller passes the SavedStateHandle at
 * get() time, while the Updater comes from a provider stored at construction.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.manualupdate.Updater;

public final class ManualUpdateContentViewModel_Factory {
  private final Provider<Updater> updaterProvider;

  public ManualUpdateContentViewModel_Factory(Provider<Updater> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

  /**
   * There is no no-argument get() here, because the state handle is only known when the view model
   * is created.
   */
  public ManualUpdateContentViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, updaterProvider.get());
  }

  public static ManualUpdateContentViewModel_Factory create(Provider<Updater> updaterProvider) {
    return new ManualUpdateContentViewModel_Factory(updaterProvider);
  }

  public static ManualUpdateContentViewModel newInstance(SavedStateHandle stateHandle,
      Updater updater) {
    return new ManualUpdateContentViewModel(stateHandle, updater);
  }
}
