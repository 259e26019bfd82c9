package ru.pelrorex.modules.core.ui.fragments.preferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.navigator.preferences.FavoriteTagsNavigator;
import ru.pelrorex.modules.core.navigator.preferences.MatchEventsPreferencesNavigator;
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding;

/**
 * Member injector for PushSettingsFragment; it sets the view model factory, two navigators and the
 * onboarding helper directly on package-visible fields.
 */
public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
  /**
   * The factory is kept as a field so the fragment can build its view models with it after
   * injection.
   */
  public static void injectViewModelFactory(PushSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMatchEventsPreferencesNavigator(PushSettingsFragment instance,
      MatchEventsPreferencesNavigator matchEventsPreferencesNavigator) {
    instance.matchEventsPreferencesNavigator = matchEventsPreferencesNavigator;
  }

  public static void injectFavoriteTagsNavigator(PushSettingsFragment instance,
      FavoriteTagsNavigator favoriteTagsNavigator) {
    instance.favoriteTagsNavigator = favoriteTagsNavigator;
  }

  public static void injectNewPushSettingsOnboarding(PushSettingsFragment instance,
      NewPushSettingsOnboarding newPushSettingsOnboarding) {
    instance.newPushSettingsOnboarding = newPushSettingsOnboarding;
  }
}
