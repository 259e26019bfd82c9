/*
 * Supplies UrlOpenResolver to Dagger. It stores providers for the app-link handler and the URL
 * resolver and, on each get(), resolves both and passes them to newInstance. create wraps the
 * constructor, and newInstance builds a resolver from objects the caller already holds.
 */
package ru.pelrorex.modules.core.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;

public final class UrlOpenResolver_Factory implements Factory<UrlOpenResolver> {
  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<AppLinkUrlResolver> appLinkResolverProvider;

  public UrlOpenResolver_Factory(Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<AppLinkUrlResolver> appLinkResolverProvider) {
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.appLinkResolverProvider = appLinkResolverProvider;
  }

  @Override
  public UrlOpenResolver get() {
    // Asks both providers on every call and returns a new UrlOpenResolver each time.
    return newInstance(appLinkHandlerProvider.get(), appLinkResolverProvider.get());
  }

  public static UrlOpenResolver_Factory create(
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<AppLinkUrlResolver> appLinkResolverProvider) {
    return new UrlOpenResolver_Factory(appLinkHandlerProvider, appLinkResolverProvider);
  }

  public static UrlOpenResolver newInstance(IAppLinkHandler appLinkHandler,
      AppLinkUrlResolver appLinkResolver) {
    return new UrlOpenResolver(appLinkHandler, appLinkResolver);
  }
}
