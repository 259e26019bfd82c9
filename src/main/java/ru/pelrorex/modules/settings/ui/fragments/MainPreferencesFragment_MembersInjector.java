package ru.pelrorex.modules.settings.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.AppLanguageManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.navigator.PurchasesNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository;
import ru.pelrorex.modules.core.util.NightModeHelper;

/**
 * Static setters, one per injected field of MainPreferencesFragment. Each writes the field
 * directly, so renaming or making a field private breaks these methods.
 */
public final class MainPreferencesFragment_MembersInjector implements MembersInjector<MainPreferencesFragment> {
  public static void injectViewModelFactory(MainPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fields are only set once these methods run, so code in the fragment that reads them
    // before injection sees null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(MainPreferencesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfig(MainPreferencesFragment instance, ApplicationConfig config) {
    instance.config = config;
  }

  public static void injectPrivacyPolicyRepository(MainPreferencesFragment instance,
      PrivacyPolicyRepository privacyPolicyRepository) {
    instance.privacyPolicyRepository = privacyPolicyRepository;
  }

  public static void injectSettingsNavigator(MainPreferencesFragment instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectPurchasesNavigator(MainPreferencesFragment instance,
      PurchasesNavigator purchasesNavigator) {
    instance.purchasesNavigator = purchasesNavigator;
  }

  public static void injectProfileNavigator(MainPreferencesFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }

  public static void injectNightModeHelper(MainPreferencesFragment instance,
      NightModeHelper nightModeHelper) {
    instance.nightModeHelper = nightModeHelper;
  }

  public static void injectLanguageFeatures(MainPreferencesFragment instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }

  public static void injectAppLanguageManager(MainPreferencesFragment instance,
      AppLanguageManager appLanguageManager) {
    instance.appLanguageManager = appLanguageManager;
  }
}
