/*
 * Supplies PromobetOnboarding to Dagger. It holds one provider for each of the six constructor
 * dependencies. On each get() it asks every provider for a value and passes them, in constructor
 * order, to newInstance. create and newInstance let other wiring code build either the factory or
 * the object directly.
 */
package ru.pelrorex.modules.core.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.user.SessionManager;

public final class PromobetOnboarding_Factory implements Factory<PromobetOnboarding> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public PromobetOnboarding_Factory(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public PromobetOnboarding get() {
    // Every call queries all six providers; whether they return shared or new objects depends on
    // how each is bound, and the result is a new PromobetOnboarding each time.
    return newInstance(sharedPrefsProvider.get(), sessionManagerProvider.get(), remoteConfigProvider.get(), functionsConfigProvider.get(), showAdHolderProvider.get(), languageFeaturesProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it only stores the providers and resolves nothing
   * yet.
   */
  public static PromobetOnboarding_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BookmakerBonusesRemoteConfig> remoteConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new PromobetOnboarding_Factory(sharedPrefsProvider, sessionManagerProvider, remoteConfigProvider, functionsConfigProvider, showAdHolderProvider, languageFeaturesProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply every dependency in the constructor's
   * parameter order.
   */
  public static PromobetOnboarding newInstance(SharedPreferences sharedPrefs,
      SessionManager sessionManager, BookmakerBonusesRemoteConfig remoteConfig,
      FunctionsConfig functionsConfig, ShowAdHolder showAdHolder,
      LanguageFeatures languageFeatures) {
    return new PromobetOnboarding(sharedPrefs, sessionManager, remoteConfig, functionsConfig, showAdHolder, languageFeatures);
  }
}
