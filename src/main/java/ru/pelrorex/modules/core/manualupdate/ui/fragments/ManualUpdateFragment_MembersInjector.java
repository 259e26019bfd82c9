/*
 * Sets the viewModelFactory field of a ManualUpdateFragment by direct assignment with no null
 * check, so that field must be visible from this package.
 */
package ru.pelrorex.modules.core.manualupdate.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.ManualUpdateContentViewModel;

public final class ManualUpdateFragment_MembersInjector {
  public static void injectViewModelFactory(ManualUpdateFragment instance,
      ManualUpdateContentViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
