/*
 * Dagger factory for GraphQlLanguageInterceptor, which needs only the AppLanguageManager. get
 * pulls the manager from its provider on each call and hands it to newInstance to construct the
 * interceptor, while create builds the factory itself. Callers already holding a manager can call
 * newInstance directly and skip the provider.
 */
package ru.pelrorex.modules.core.api.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.AppLanguageManager;

public final class GraphQlLanguageInterceptor_Factory implements Factory<GraphQlLanguageInterceptor> {
  private final Provider<AppLanguageManager> appLanguageManagerProvider;

  public GraphQlLanguageInterceptor_Factory(
      Provider<AppLanguageManager> appLanguageManagerProvider) {
    this.appLanguageManagerProvider = appLanguageManagerProvider;
  }

  @Override
  public GraphQlLanguageInterceptor get() {
    return newInstance(appLanguageManagerProvider.get());
  }

  public static GraphQlLanguageInterceptor_Factory create(Provider<AppLanguageManager> appLanguageManagerProvider) {
    return new GraphQlLanguageInterceptor_Factory(appLanguageManagerProvider);
  }

  public static GraphQlLanguageInterceptor newInstance(AppLanguageManager appLanguageManager) {
    return new GraphQlLanguageInterceptor(appLanguageManager);
  }
}
