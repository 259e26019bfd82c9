/*
 * Creates PushPreferences from a Context and a LanguageFeatures, each taken from a provider on
 * every get() and passed to the constructor through newInstance.
 */
package ru.pelrorex.modules.core.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class PushPreferences_Factory implements Factory<PushPreferences> {
  private final Provider<Context> ctxProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public PushPreferences_Factory(Provider<Context> ctxProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.ctxProvider = ctxProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public PushPreferences get() {
    // Each get() builds a fresh PushPreferences. Two callers share one instance only if the
    // binding that wraps this factory is scoped, and nothing here caches the result.
    return newInstance(ctxProvider.get(), languageFeaturesProvider.get());
  }

  public static PushPreferences_Factory create(Provider<Context> ctxProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new PushPreferences_Factory(ctxProvider, languageFeaturesProvider);
  }

  public static PushPreferences newInstance(Context ctx, LanguageFeatures languageFeatures) {
    return new PushPreferences(ctx, languageFeatures);
  }
}
