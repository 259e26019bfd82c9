/*
 * Builds NbaDetailsModifier instances for Dagger from two providers, one for ResourceManager and
 * one for LanguageFeatures. create() only wraps the providers, so no dependency is resolved until
 * get() runs; get() then asks each provider for a value in that order and hands both to
 * newInstance, which calls the constructor.
 */
package ru.pelrorex.modules.match.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class NbaDetailsModifier_Factory implements Factory<NbaDetailsModifier> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public NbaDetailsModifier_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public NbaDetailsModifier get() {
    // A new modifier is built on each call; whether its dependencies are shared depends on the
    // providers.
    return newInstance(resourceManagerProvider.get(), languageFeaturesProvider.get());
  }

  public static NbaDetailsModifier_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new NbaDetailsModifier_Factory(resourceManagerProvider, languageFeaturesProvider);
  }

  public static NbaDetailsModifier newInstance(ResourceManager resourceManager,
      LanguageFeatures languageFeatures) {
    return new NbaDetailsModifier(resourceManager, languageFeatures);
  }
}
