/*
 * Builds AppLanguageManager objects for Dagger: each get() call takes a Context, AppPreferences
 * and ApplicationConfig from the three stored providers and passes them to newInstance, which
 * calls the constructor.
 */
package ru.pelrorex.modules.core.language;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class AppLanguageManager_Factory implements Factory<AppLanguageManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public AppLanguageManager_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<ApplicationConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AppLanguageManager get() {
    // Each call asks every provider once, in constructor order. Whether the manager shares those
    // objects with other users depends on how the providers are scoped, not on this class.
    return newInstance(contextProvider.get(), appPrefsProvider.get(), appConfigProvider.get());
  }

  public static AppLanguageManager_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new AppLanguageManager_Factory(contextProvider, appPrefsProvider, appConfigProvider);
  }

  public static AppLanguageManager newInstance(Context context, AppPreferences appPrefs,
      ApplicationConfig appConfig) {
    return new AppLanguageManager(context, appPrefs, appConfig);
  }
}
