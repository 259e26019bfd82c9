/*
 * Builds BookmakerWidgetCallback objects by combining five dependencies taken from providers with
 * a Function0<AppLink> that the caller passes in at creation time. The static create method only
 * stores the providers, so nothing is resolved until get is called. Each get call reads every
 * provider and hands the values, plus the caller's function, to newInstance. newInstance is the
 * only place that calls the constructor, so its argument order must match the constructor's
 * parameter order.
 */
package ru.pelrorex.modules.feed.ui.callbacks;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerInAppRunner;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Assisted factory of BookmakerWidgetCallback: the assisted values come from the caller, the rest from the graph.
 */
public final class BookmakerWidgetCallback_Factory {
  /**
   * The five providers are held unresolved; whether repeated get calls see the same or new
   * instances depends on how each provider is scoped.
   */
  private final Provider<BookmakerInAppRunner.Factory> factoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<IAppLinkHandler> iAppLinkHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BookmakerWidgetCallback_Factory(Provider<BookmakerInAppRunner.Factory> factoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<IAppLinkHandler> iAppLinkHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.factoryProvider = factoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.iAppLinkHandlerProvider = iAppLinkHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Calls every provider once per invocation, in field order, then builds a new callback. Two
   * calls with the same function0 still produce two separate callback objects.
   */
  public BookmakerWidgetCallback get(Function0<AppLink> function0) {
    return newInstance(factoryProvider.get(), analyticsProvider.get(), mainRouterProvider.get(), iAppLinkHandlerProvider.get(), imageLoaderProvider.get(), function0);
  }

  /**
   * Just wraps the providers in a new factory without calling any of them, so it does not matter
   * whether their bindings are ready yet.
   */
  public static BookmakerWidgetCallback_Factory create(Provider<BookmakerInAppRunner.Factory> factoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MainRouter> mainRouterProvider,
      Provider<IAppLinkHandler> iAppLinkHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new BookmakerWidgetCallback_Factory(factoryProvider, analyticsProvider, mainRouterProvider, iAppLinkHandlerProvider, imageLoaderProvider);
  }

  /**
   * Builds the callback directly from ready values, without any providers. It can be used when all
   * six arguments are already at hand.
   */
  public static BookmakerWidgetCallback newInstance(BookmakerInAppRunner.Factory factory, Analytics analytics, MainRouter mainRouter, IAppLinkHandler iAppLinkHandler, ImageLoader imageLoader, Function0<AppLink> function0) {
    return new BookmakerWidgetCallback(factory, analytics, mainRouter, iAppLinkHandler, imageLoader, function0);
  }
}
