/*
 * Builds PrivacyPolicyRepository objects. get() reads the AppLanguageManager and ApplicationConfig
 * providers and passes both values to newInstance, which calls the repository constructor, so each
 * call returns a new repository.
 */
package ru.pelrorex.modules.core.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.AppLanguageManager;

public final class PrivacyPolicyRepository_Factory implements Factory<PrivacyPolicyRepository> {
  private final Provider<AppLanguageManager> appLanguageManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public PrivacyPolicyRepository_Factory(Provider<AppLanguageManager> appLanguageManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.appLanguageManagerProvider = appLanguageManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PrivacyPolicyRepository get() {
    return newInstance(appLanguageManagerProvider.get(), appConfigProvider.get());
  }

  public static PrivacyPolicyRepository_Factory create(
      Provider<AppLanguageManager> appLanguageManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new PrivacyPolicyRepository_Factory(appLanguageManagerProvider, appConfigProvider);
  }

  /**
   * Takes values that are already resolved, letting a caller build the repository without
   * providers. The argument order, language manager then config, matches the constructor.
   */
  public static PrivacyPolicyRepository newInstance(AppLanguageManager appLanguageManager,
      ApplicationConfig appConfig) {
    return new PrivacyPolicyRepository(appLanguageManager, appConfig);
  }
}
