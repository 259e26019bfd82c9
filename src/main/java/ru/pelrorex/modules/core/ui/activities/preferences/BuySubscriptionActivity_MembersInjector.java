/*
 * Sets the four dependency fields of a BuySubscriptionActivity from Dagger Providers.
 * injectMembers asks each Provider for a value in the order ad holder, config, preferences,
 * coroutine scope, and hands each value to the matching static method, which only assigns the
 * activity field. The static methods can also be called alone to set a single field.
 */
package ru.pelrorex.modules.core.ui.activities.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.ads.ShowAdHolder;

public final class BuySubscriptionActivity_MembersInjector implements MembersInjector<BuySubscriptionActivity> {
  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public BuySubscriptionActivity_MembersInjector(Provider<ShowAdHolder> showAdProvider,
      Provider<ApplicationConfig> configProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.showAdProvider = showAdProvider;
    this.configProvider = configProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(BuySubscriptionActivity instance) {
    // Each injection calls get() again, so whether activities share an instance depends on how
    // each Provider was bound, not on this class.
    injectShowAd(instance, showAdProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must be reachable from this
   * package.
   */
  public static void injectShowAd(BuySubscriptionActivity activity,
      ShowAdHolder showAd) {
    activity.showAd = showAd;
  }

  public static void injectConfig(BuySubscriptionActivity activity,
      ApplicationConfig config) {
    activity.config = config;
  }

  public static void injectAppPreferences(BuySubscriptionActivity activity,
      AppPreferences appPreferences) {
    activity.appPreferences = appPreferences;
  }

  public static void injectApplicationScope(BuySubscriptionActivity activity,
      CoroutineScope applicationScope) {
    activity.applicationScope = applicationScope;
  }
}
