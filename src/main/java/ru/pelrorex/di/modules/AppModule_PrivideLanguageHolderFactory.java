/*
 * Supplies ILocaleHolder to the Dagger graph. get() takes AppPreferences and ApplicationConfig
 * from their providers and passes them to the module's privideLanguageHolder method, which must
 * not return null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;

/**
 * Dagger factory for AppModule.privideLanguageHolder; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_PrivideLanguageHolderFactory implements Factory<ILocaleHolder> {
  private final AppModule module;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  public AppModule_PrivideLanguageHolderFactory(
      AppModule module, Provider<AppPreferences> prefsProvider,
      Provider<ApplicationConfig> applicationConfigProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.applicationConfigProvider = applicationConfigProvider;
  }

  @Override
  public ILocaleHolder get() {
    return privideLanguageHolder(module, prefsProvider.get(), applicationConfigProvider.get());
  }

  /**
   * Only stores the module and the providers; none of the providers is called until get().
   */
  public static AppModule_PrivideLanguageHolderFactory create(
      AppModule module, Provider<AppPreferences> prefsProvider,
      Provider<ApplicationConfig> applicationConfigProvider) {
    return new AppModule_PrivideLanguageHolderFactory(
        module, prefsProvider, applicationConfigProvider);
  }

  public static ILocaleHolder privideLanguageHolder(
      AppModule instance, AppPreferences prefs, ApplicationConfig applicationConfig) {
    return Preconditions.checkNotNullFromProvides(
        instance.privideLanguageHolder(prefs, applicationConfig));
  }
}
