/*
 * Implements Dagger's MembersInjector for MainPreferencesFragment, filling ten of its fields. The
 * constructor only stores one provider per dependency. injectMembers pulls a value from each
 * provider and routes it through the matching static setter, which assigns the fragment field
 * directly. The static setters can also be called alone to set a single field without building the
 * injector. No injected field is read here, so the call order only decides which provider is
 * queried first.
 */
package ru.pelrorex.modules.settings.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.AppLanguageManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.navigator.PurchasesNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;
import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository;
import ru.pelrorex.modules.core.util.NightModeHelper;

public final class MainPreferencesFragment_MembersInjector implements MembersInjector<MainPreferencesFragment> {
  /**
   * Supplies a ViewModelProvider.Factory, the androidx type that creates ViewModel instances. The
   * value is resolved on each injectMembers call, not when this injector is built.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The fragment field that receives this ApplicationConfig is named config, not appConfig, as
   * injectConfig shows.
   */
  private final Provider<ApplicationConfig> configProvider;

  private final Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<PurchasesNavigator> purchasesNavigatorProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  private final Provider<NightModeHelper> nightModeHelperProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  private final Provider<AppLanguageManager> appLanguageManagerProvider;

  /**
   * Providers are only stored here. None is queried until injectMembers runs, so a provider that
   * cannot yet supply a value does not fail at construction.
   */
  public MainPreferencesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Analytics> analyticsProvider, Provider<ApplicationConfig> configProvider, Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<PurchasesNavigator> purchasesNavigatorProvider, Provider<ProfileNavigator> profileNavigatorProvider, Provider<NightModeHelper> nightModeHelperProvider, Provider<LanguageFeatures> languageFeaturesProvider, Provider<AppLanguageManager> appLanguageManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.privacyPolicyRepositoryProvider = privacyPolicyRepositoryProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.purchasesNavigatorProvider = purchasesNavigatorProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
    this.nightModeHelperProvider = nightModeHelperProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.appLanguageManagerProvider = appLanguageManagerProvider;
  }

  /**
   * Makes ten provider lookups, one per field, in constructor parameter order. If a provider
   * throws, the fields assigned before it keep their new values and the fields after it are left
   * untouched.
   */
  @Override
  public void injectMembers(MainPreferencesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfig(instance, configProvider.get());
    injectPrivacyPolicyRepository(instance, privacyPolicyRepositoryProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectPurchasesNavigator(instance, purchasesNavigatorProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
    injectNightModeHelper(instance, nightModeHelperProvider.get());
    injectLanguageFeatures(instance, languageFeaturesProvider.get());
    injectAppLanguageManager(instance, appLanguageManagerProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so passing null leaves that dependency
   * null on the fragment.
   */
  public static void injectViewModelFactory(MainPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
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

  /**
   * Same target field name as in MainPreferencesActivity_MembersInjector, but this setter writes
   * the fragment's own field, not the activity's.
   */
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

  /**
   * Runs last in injectMembers, after injectLanguageFeatures, so both language-related fields are
   * set by the time injection returns.
   */
  public static void injectAppLanguageManager(MainPreferencesFragment instance,
      AppLanguageManager appLanguageManager) {
    instance.appLanguageManager = appLanguageManager;
  }
}
