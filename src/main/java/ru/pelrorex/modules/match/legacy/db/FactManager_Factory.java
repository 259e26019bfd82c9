/*
 * Dagger factory that builds a FactManager from the LanguageFeatures supplied by its provider.
 */
package ru.pelrorex.modules.match.legacy.db;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class FactManager_Factory implements Factory<FactManager> {
  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public FactManager_Factory(Provider<LanguageFeatures> languageFeaturesProvider) {
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public FactManager get() {
    // Requests LanguageFeatures on each call, so every get() builds a new FactManager.
    return newInstance(languageFeaturesProvider.get());
  }

  public static FactManager_Factory create(
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new FactManager_Factory(languageFeaturesProvider);
  }

  /**
   * Builds a FactManager directly from an already resolved LanguageFeatures, bypassing the
   * provider.
   */
  public static FactManager newInstance(LanguageFeatures languageFeatures) {
    return new FactManager(languageFeatures);
  }
}
