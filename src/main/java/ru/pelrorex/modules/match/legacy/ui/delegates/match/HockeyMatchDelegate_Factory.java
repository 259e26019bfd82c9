/*
 * Builds HockeyMatchDelegate objects for Dagger. It keeps one provider per constructor dependency,
 * and get() pulls a value from each provider and hands the three to newInstance, which calls the
 * constructor. create builds the factory itself from those providers.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class HockeyMatchDelegate_Factory implements Factory<HockeyMatchDelegate> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public HockeyMatchDelegate_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<LanguageFeatures> languageFeaturesProvider) {
    this.appConfigProvider = appConfigProvider;
    this.showAdProvider = showAdProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * The providers are read on every call, and a new delegate is constructed each time, so results
   * are never shared between calls.
   */
  @Override
  public HockeyMatchDelegate get() {
    return newInstance(appConfigProvider.get(), showAdProvider.get(), languageFeaturesProvider.get());
  }

  public static HockeyMatchDelegate_Factory create(Provider<ApplicationConfig> appConfigProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<LanguageFeatures> languageFeaturesProvider) {
    return new HockeyMatchDelegate_Factory(appConfigProvider, showAdProvider, languageFeaturesProvider);
  }

  /**
   * Static constructor wrapper for callers that already have the dependencies, with no providers
   * involved.
   */
  public static HockeyMatchDelegate newInstance(ApplicationConfig appConfig,
      ShowAdHolder showAd, LanguageFeatures languageFeatures) {
    return new HockeyMatchDelegate(appConfig, showAd, languageFeatures);
  }
}
