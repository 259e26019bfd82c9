/*
 * Dagger factory that builds OlympicsDetailsModifier. It keeps one provider for each constructor
 * dependency. get pulls a value from each provider and passes them through newInstance in the
 * constructor's parameter order. create only wraps the providers, and newInstance lets callers
 * build the modifier directly from ready-made values.
 */
package ru.pelrorex.modules.olympics.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class OlympicsDetailsModifier_Factory implements Factory<OlympicsDetailsModifier> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public OlympicsDetailsModifier_Factory(
      Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.contextProvider = contextProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * Every call asks all four providers again and returns a new modifier. Whether the dependencies
   * are shared between modifiers depends only on how those providers are scoped.
   */
  @Override
  public OlympicsDetailsModifier get() {
    return newInstance(
        contextProvider.get(),
        localeHolderProvider.get(),
        resourceManagerProvider.get(),
        languageFeaturesProvider.get());
  }

  /**
   * Static entry point that stores the providers without calling them, so no dependency is
   * resolved until get.
   */
  public static OlympicsDetailsModifier_Factory create(
      Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new OlympicsDetailsModifier_Factory(
        contextProvider, localeHolderProvider, resourceManagerProvider, languageFeaturesProvider);
  }

  /**
   * The argument order here must match the OlympicsDetailsModifier constructor: context, locale
   * holder, resource manager, then language features.
   */
  public static OlympicsDetailsModifier newInstance(
      Context context,
      ILocaleHolder localeHolder,
      ResourceManager resourceManager,
      LanguageFeatures languageFeatures) {
    return new OlympicsDetailsModifier(
        context, localeHolder, resourceManager, languageFeatures);
  }
}
