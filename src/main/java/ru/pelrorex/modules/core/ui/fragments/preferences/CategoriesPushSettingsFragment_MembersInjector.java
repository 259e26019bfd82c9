package ru.pelrorex.modules.core.ui.fragments.preferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Member injector for CategoriesPushSettingsFragment; it sets only the view model factory field.
 */
public final class CategoriesPushSettingsFragment_MembersInjector implements MembersInjector<CategoriesPushSettingsFragment> {
  public static void injectViewModelFactory(CategoriesPushSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
