/*
 * Dagger factory for XAppNameInterceptor, which depends only on the ApplicationConfig. get reads
 * the config provider and passes the value to newInstance, the single place that constructs the
 * interceptor, and create builds the factory from a provider.
 */
package ru.pelrorex.modules.core.api.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class XAppNameInterceptor_Factory implements Factory<XAppNameInterceptor> {
  private final Provider<ApplicationConfig> appConfigProvider;

  public XAppNameInterceptor_Factory(Provider<ApplicationConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public XAppNameInterceptor get() {
    return newInstance(appConfigProvider.get());
  }

  public static XAppNameInterceptor_Factory create(Provider<ApplicationConfig> appConfigProvider) {
    return new XAppNameInterceptor_Factory(appConfigProvider);
  }

  public static XAppNameInterceptor newInstance(ApplicationConfig appConfig) {
    return new XAppNameInterceptor(appConfig);
  }
}
