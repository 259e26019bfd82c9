/*
 * Dagger factory that builds a ContentNavigatorImpl from three dependencies: the locale holder,
 * the app-link handler and the application config. Each get() call pulls one value from every
 * provider and passes them through newInstance to the constructor, while create() only wraps the
 * providers and builds nothing yet.
 */
package ru.pelrorex.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class ContentNavigatorImpl_Factory implements Factory<ContentNavigatorImpl> {
  /**
   * Providers are stored unresolved, so each dependency is fetched only when get() runs, not when
   * the factory is built.
   */
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public ContentNavigatorImpl_Factory(Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ContentNavigatorImpl get() {
    // Argument order must match the constructor: locale holder, link handler, then config.
    return newInstance(localeHolderProvider.get(), appLinkHandlerProvider.get(), appConfigProvider.get());
  }

  public static ContentNavigatorImpl_Factory create(Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new ContentNavigatorImpl_Factory(localeHolderProvider, appLinkHandlerProvider, appConfigProvider);
  }

  /**
   * Static, so the constructor can be reached with ready values and no provider at all.
   */
  public static ContentNavigatorImpl newInstance(ILocaleHolder localeHolder,
      IAppLinkHandler appLinkHandler, ApplicationConfig appConfig) {
    return new ContentNavigatorImpl(localeHolder, appLinkHandler, appConfig);
  }
}
