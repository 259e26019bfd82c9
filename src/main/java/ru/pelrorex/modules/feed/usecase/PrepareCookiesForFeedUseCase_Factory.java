/*
 * Builds PrepareCookiesForFeedUseCase objects for Dagger injection from a CookieManager provider
 * and an ApplicationConfig provider. get() queries both providers on each call and passes the
 * results to newInstance. create only wraps the providers, and newInstance serves callers that
 * already hold both dependencies.
 */
package ru.pelrorex.modules.feed.usecase;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class PrepareCookiesForFeedUseCase_Factory implements Factory<PrepareCookiesForFeedUseCase> {
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public PrepareCookiesForFeedUseCase_Factory(Provider<CookieManager> cookieManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PrepareCookiesForFeedUseCase get() {
    // The cookie manager is fetched before the config; each provider decides whether it returns a
    // shared or a new instance.
    return newInstance(cookieManagerProvider.get(), appConfigProvider.get());
  }

  public static PrepareCookiesForFeedUseCase_Factory create(
      Provider<CookieManager> cookieManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new PrepareCookiesForFeedUseCase_Factory(cookieManagerProvider, appConfigProvider);
  }

  public static PrepareCookiesForFeedUseCase newInstance(CookieManager cookieManager,
      ApplicationConfig appConfig) {
    return new PrepareCookiesForFeedUseCase(cookieManager, appConfig);
  }
}
