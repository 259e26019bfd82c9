/*
 * Builds BirthdaySpecial objects for Dagger from four providers: an application Context, a
 * CoroutineScope, a BirthdayRemoteConfig and AppPreferences. get() resolves every provider anew on
 * each call and hands the four values to newInstance, which constructs a new BirthdaySpecial, so
 * no instance is cached here. The static create only stores providers and defers resolving them
 * until get(), while newInstance skips providers entirely.
 */
package ru.pelrorex.modules.core.birthdayspecial.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class BirthdaySpecial_Factory implements Factory<BirthdaySpecial> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<BirthdayRemoteConfig> remoteConfigProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public BirthdaySpecial_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<BirthdayRemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BirthdaySpecial get() {
    // The providers are queried left to right in constructor-argument order, so any side effects
    // of one provider happen before the next is asked.
    return newInstance(appContextProvider.get(), applicationScopeProvider.get(), remoteConfigProvider.get(), preferencesProvider.get());
  }

  public static BirthdaySpecial_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<BirthdayRemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new BirthdaySpecial_Factory(appContextProvider, applicationScopeProvider, remoteConfigProvider, preferencesProvider);
  }

  public static BirthdaySpecial newInstance(Context appContext, CoroutineScope applicationScope,
      BirthdayRemoteConfig remoteConfig, AppPreferences preferences) {
    return new BirthdaySpecial(appContext, applicationScope, remoteConfig, preferences);
  }
}
