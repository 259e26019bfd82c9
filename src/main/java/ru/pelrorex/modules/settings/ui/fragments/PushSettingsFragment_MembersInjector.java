package ru.pelrorex.modules.settings.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

/**
 * Static setters for the view model factory and the two navigators of PushSettingsFragment. Each
 * is a plain field assignment with no null check.
 */
public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
  public static void injectViewModelFactory(PushSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFavoriteTagsNavigator(PushSettingsFragment instance,
      FavoriteTagsNavigator favoriteTagsNavigator) {
    instance.favoriteTagsNavigator = favoriteTagsNavigator;
  }

  public static void injectSettingsNavigator(PushSettingsFragment instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }
}
