/*
 * Dagger factory for AppLinkUrlResolver, holding providers for the application config and a
 * coroutine scope and resolving them only when an instance is requested.
 */
package ru.pelrorex.modules.core.applinks.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class AppLinkUrlResolver_Factory implements Factory<AppLinkUrlResolver> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public AppLinkUrlResolver_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.appConfigProvider = appConfigProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public AppLinkUrlResolver get() {
    // Config is fetched before scope, matching the constructor's order, and a new resolver is made
    // on each call.
    return newInstance(appConfigProvider.get(), applicationScopeProvider.get());
  }

  public static AppLinkUrlResolver_Factory create(Provider<ApplicationConfig> appConfigProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new AppLinkUrlResolver_Factory(appConfigProvider, applicationScopeProvider);
  }

  /**
   * Lets callers that already hold both values build a resolver without going through providers.
   */
  public static AppLinkUrlResolver newInstance(ApplicationConfig appConfig,
      CoroutineScope applicationScope) {
    return new AppLinkUrlResolver(appConfig, applicationScope);
  }
}
