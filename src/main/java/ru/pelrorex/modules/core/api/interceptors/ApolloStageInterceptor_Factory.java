/*
 * Dagger factory for ApolloStageInterceptor, whose only dependency is the app preferences. get
 * reads the preferences provider and passes the value to newInstance, which builds the
 * interceptor. create wraps a provider into the factory, and each get call yields a new
 * interceptor.
 */
package ru.pelrorex.modules.core.api.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class ApolloStageInterceptor_Factory implements Factory<ApolloStageInterceptor> {
  private final Provider<AppPreferences> appPrefsProvider;

  public ApolloStageInterceptor_Factory(Provider<AppPreferences> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ApolloStageInterceptor get() {
    return newInstance(appPrefsProvider.get());
  }

  public static ApolloStageInterceptor_Factory create(Provider<AppPreferences> appPrefsProvider) {
    return new ApolloStageInterceptor_Factory(appPrefsProvider);
  }

  public static ApolloStageInterceptor newInstance(AppPreferences appPrefs) {
    return new ApolloStageInterceptor(appPrefs);
  }
}
