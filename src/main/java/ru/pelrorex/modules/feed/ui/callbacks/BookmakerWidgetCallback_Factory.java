package ru.pelrorex.modules.feed.ui.callbacks;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerInAppRunner;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Assisted-injection factory: the five dependencies come from providers, and the app link supplier
 * is passed in by the caller each time a callback is built.
 */
public final class BookmakerWidgetCallback_Factory {
  private final Provider<BookmakerInAppRunner.Factory> bookmakerRunnerFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BookmakerWidgetCallback_Factory(
      Provider<BookmakerInAppRunner.Factory> bookmakerRunnerFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<MainRouter> routerProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.bookmakerRunnerFactoryProvider = bookmakerRunnerFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Every call asks each provider anew, so unscoped bindings give each callback its own dependency
   * instances.
   */
  public BookmakerWidgetCallback get(Function0<AppLink> appLinkCallback) {
    return newInstance(bookmakerRunnerFactoryProvider.get(), analyticsProvider.get(), routerProvider.get(), appLinkHandlerProvider.get(), imageLoaderProvider.get(), appLinkCallback);
  }

  public static BookmakerWidgetCallback_Factory create(
      Provider<BookmakerInAppRunner.Factory> bookmakerRunnerFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<MainRouter> routerProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BookmakerWidgetCallback_Factory(bookmakerRunnerFactoryProvider, analyticsProvider, routerProvider, appLinkHandlerProvider, imageLoaderProvider);
  }

  /**
   * Builds the callback directly, bypassing providers; the argument order must match the
   * BookmakerWidgetCallback constructor.
   */
  public static BookmakerWidgetCallback newInstance(BookmakerInAppRunner.Factory bookmakerRunnerFactory,
      Analytics analytics, MainRouter router, IAppLinkHandler appLinkHandler,
      ImageLoader imageLoader, Function0<AppLink> appLinkCallback) {
    return new BookmakerWidgetCallback(bookmakerRunnerFactory, analytics, router, appLinkHandler, imageLoader, appLinkCallback);
  }
}
