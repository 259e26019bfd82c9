/*
 * Dagger factory for AuthAppLinkProcessor that keeps providers for the auth manager and language
 * features and passes their values to the processor's constructor.
 */
package ru.pelrorex.modules.core.applinks.processors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class AuthAppLinkProcessor_Factory implements Factory<AuthAppLinkProcessor> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public AuthAppLinkProcessor_Factory(Provider<AuthManager> authManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.authManagerProvider = authManagerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public AuthAppLinkProcessor get() {
    // Both providers are queried on every call, the auth manager first; any scoping of those
    // values is decided by the providers, not here.
    return newInstance(authManagerProvider.get(), languageFeaturesProvider.get());
  }

  public static AuthAppLinkProcessor_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new AuthAppLinkProcessor_Factory(authManagerProvider, languageFeaturesProvider);
  }

  /**
   * Static path used when both dependencies are already at hand.
   */
  public static AuthAppLinkProcessor newInstance(AuthManager authManager,
      LanguageFeatures languageFeatures) {
    return new AuthAppLinkProcessor(authManager, languageFeatures);
  }
}
