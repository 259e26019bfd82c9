/*
 * Fills three fields of a MatchCenterExtraOptionsFragment: the favorite tags navigator, the
 * settings navigator and the view-model factory. injectMembers fetches one value from each
 * provider and passes it to a static setter, which writes the fragment field directly, so those
 * fields cannot be private. The fields stay unset until injectMembers has run on the instance.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

public final class MatchCenterExtraOptionsFragment_MembersInjector implements MembersInjector<MatchCenterExtraOptionsFragment> {
  private final Provider<FavoriteTagsNavigator> favoriteTagsNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MatchCenterExtraOptionsFragment_MembersInjector(
      Provider<FavoriteTagsNavigator> favoriteTagsNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.favoriteTagsNavigatorProvider = favoriteTagsNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MatchCenterExtraOptionsFragment instance) {
    // Fields are filled in this order: favorite tags, then settings, then the view-model factory.
    // Each provider is asked just before its own field is written, so an exception from one
    // provider leaves the later fields unset.
    injectFavoriteTagsNavigator(instance, favoriteTagsNavigatorProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters each write one field and can also be called on their own with a value that
   * did not come from a provider.
   */
  public static void injectViewModelFactory(MatchCenterExtraOptionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFavoriteTagsNavigator(MatchCenterExtraOptionsFragment instance,
      FavoriteTagsNavigator favoriteTagsNavigator) {
    instance.favoriteTagsNavigator = favoriteTagsNavigator;
  }

  public static void injectSettingsNavigator(MatchCenterExtraOptionsFragment instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }
}
