/*
 * Builds FootballMatchDelegate objects for Dagger. The factory keeps one provider for each
 * constructor dependency. Each get() asks all three providers for a value and passes them to
 * newInstance, which calls the constructor. create is the static way to wire the factory from
 * providers.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class FootballMatchDelegate_Factory implements Factory<FootballMatchDelegate> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public FootballMatchDelegate_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<ShowAdHolder> showAdProvider, Provider<LanguageFeatures> languageFeaturesProvider) {
    this.appConfigProvider = appConfigProvider;
    this.showAdProvider = showAdProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * Each call reads the providers again and constructs a new delegate, so two calls never return
   * the same delegate object.
   */
  @Override
  public FootballMatchDelegate get() {
    return newInstance(appConfigProvider.get(), showAdProvider.get(), languageFeaturesProvider.get());
  }

  public static FootballMatchDelegate_Factory create(
      Provider<ApplicationConfig> appConfigProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new FootballMatchDelegate_Factory(appConfigProvider, showAdProvider, languageFeaturesProvider);
  }

  /**
   * Lets code that already holds the three dependencies build a delegate directly, without going
   * through providers.
   */
  public static FootballMatchDelegate newInstance(ApplicationConfig appConfig,
      ShowAdHolder showAd, LanguageFeatures languageFeatures) {
    return new FootballMatchDelegate(appConfig, showAd, languageFeatures);
  }
}
