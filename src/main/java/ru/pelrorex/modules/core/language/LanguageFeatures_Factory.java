/*
 * Supplies LanguageFeatures through Dagger: each get() reads an ApplicationConfig and an
 * AppLanguageManager from two providers and hands them to the constructor through newInstance.
 */
package ru.pelrorex.modules.core.language;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class LanguageFeatures_Factory implements Factory<LanguageFeatures> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AppLanguageManager> appLanguageManagerProvider;

  public LanguageFeatures_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<AppLanguageManager> appLanguageManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appLanguageManagerProvider = appLanguageManagerProvider;
  }

  @Override
  public LanguageFeatures get() {
    // Both providers are resolved on every call. newInstance skips them and takes objects that are
    // already built, for callers that hold both dependencies.
    return newInstance(appConfigProvider.get(), appLanguageManagerProvider.get());
  }

  public static LanguageFeatures_Factory create(Provider<ApplicationConfig> appConfigProvider,
      Provider<AppLanguageManager> appLanguageManagerProvider) {
    return new LanguageFeatures_Factory(appConfigProvider, appLanguageManagerProvider);
  }

  public static LanguageFeatures newInstance(ApplicationConfig appConfig,
      AppLanguageManager appLanguageManager) {
    return new LanguageFeatures(appConfig, appLanguageManager);
  }
}
