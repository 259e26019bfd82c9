/*
 * Fills a PushSettingsFragment's view model factory, its two navigator fields and its onboarding
 * field. The constructor only stores the Providers, and nothing is resolved until injectMembers.
 * That method calls get() on each Provider exactly once, in field order, and passes the result to
 * the matching static setter. The setters write the fragment's fields directly, so those fields
 * must be visible from this package.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.preferences.FavoriteTagsNavigator;
import ru.pelrorex.modules.core.navigator.preferences.MatchEventsPreferencesNavigator;
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding;

public final class PushSettingsFragment_MembersInjector implements MembersInjector<PushSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MatchEventsPreferencesNavigator> matchEventsPreferencesNavigatorProvider;

  private final Provider<FavoriteTagsNavigator> favoriteTagsNavigatorProvider;

  private final Provider<NewPushSettingsOnboarding> newPushSettingsOnboardingProvider;

  /**
   * Because it stores Providers rather than values, one injector can serve many fragments, each
   * getting whatever the providers return at injection time.
   */
  public PushSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MatchEventsPreferencesNavigator> matchEventsPreferencesNavigatorProvider,
      Provider<FavoriteTagsNavigator> favoriteTagsNavigatorProvider,
      Provider<NewPushSettingsOnboarding> newPushSettingsOnboardingProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.matchEventsPreferencesNavigatorProvider = matchEventsPreferencesNavigatorProvider;
    this.favoriteTagsNavigatorProvider = favoriteTagsNavigatorProvider;
    this.newPushSettingsOnboardingProvider = newPushSettingsOnboardingProvider;
  }

  /**
   * No call depends on another, so reordering them changes only the order in which the providers
   * are asked.
   */
  @Override
  public void injectMembers(PushSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMatchEventsPreferencesNavigator(instance, matchEventsPreferencesNavigatorProvider.get());
    injectFavoriteTagsNavigator(instance, favoriteTagsNavigatorProvider.get());
    injectNewPushSettingsOnboarding(instance, newPushSettingsOnboardingProvider.get());
  }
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

  /**
   * Whether this fragment and MainPreferencesFragment share one NewPushSettingsOnboarding object
   * depends only on what the Provider passed to each injector returns.
   */
  public static void injectNewPushSettingsOnboarding(PushSettingsFragment instance,
      NewPushSettingsOnboarding newPushSettingsOnboarding) {
    instance.newPushSettingsOnboarding = newPushSettingsOnboarding;
  }
}
