/*
 * Builds the ISidebarItemAdapterFactory for subscriptions from a MainRouter and a ShowAdHolder.
 * get() resolves both providers and forwards them to AppModule.provideSubscriptionAdapterFactory
 * through the static helper, which rejects a null result. create() builds an instance without
 * resolving any dependency.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.ads.ShowAdHolder;

public final class AppModule_ProvideSubscriptionAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<MainRouter> routerProvider;

  /**
   * Resolved only inside get(), so no ShowAdHolder is obtained until an adapter factory is
   * actually requested.
   */
  private final Provider<ShowAdHolder> showAdProvider;

  public AppModule_ProvideSubscriptionAdapterFactoryFactory(AppModule module,
                                                            Provider<MainRouter> routerProvider,
                                                            Provider<ShowAdHolder> showAdProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Arguments are evaluated left to right, so the router is resolved before the ad holder on
    // every call.
    return provideSubscriptionAdapterFactory(module, routerProvider.get(), showAdProvider.get());
  }

  public static AppModule_ProvideSubscriptionAdapterFactoryFactory create(AppModule module,
                                                                         Provider<MainRouter> routerProvider,
                                                                         Provider<ShowAdHolder> showAdProvider) {
    return new AppModule_ProvideSubscriptionAdapterFactoryFactory(module, routerProvider, showAdProvider);
  }

  public static ISidebarItemAdapterFactory provideSubscriptionAdapterFactory(AppModule instance,
                                                                             MainRouter router, ShowAdHolder showAd) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionAdapterFactory(router, showAd));
  }
}
