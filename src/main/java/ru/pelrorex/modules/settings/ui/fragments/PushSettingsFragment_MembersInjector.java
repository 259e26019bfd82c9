/*
 * Implements Dagger's MembersInjector for PushSettingsFragment, setting its view model factory,
 * FavoriteTagsNavigator and SettingsNavigator fields. injectMembers asks each stored provider for
 * a value and passes it to the matching static setter, which assigns the fragment field directly.
 * The setters can also be called on their own to set one field.
 */
package ru.pelrorex.modules.settings.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FavoriteTagsNavigator> favoriteTagsNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers is called.
   */
  public PushSettingsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FavoriteTagsNavigator> favoriteTagsNavigatorProvider, Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.favoriteTagsNavigatorProvider = favoriteTagsNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  /**
   * Queries providers in this order: view model factory, favorite tags navigator, settings
   * navigator. A provider that throws leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(PushSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFavoriteTagsNavigator(instance, favoriteTagsNavigatorProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
  }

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
