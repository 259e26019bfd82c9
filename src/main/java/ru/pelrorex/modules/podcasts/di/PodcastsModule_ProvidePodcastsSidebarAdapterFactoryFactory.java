/*
 * Exposes the podcasts sidebar adapter factory to Dagger, handing the construction to the
 * PodcastsModule singleton's providePodcastsSidebarAdapterFactory method. get resolves the
 * functions config, router and preferences providers in that order and forwards the values. The
 * static helper wraps the module's result in a null check. A null return therefore fails here,
 * when the binding is requested, rather than later wherever the adapter factory is used.
 */
package ru.pelrorex.modules.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class PodcastsModule_ProvidePodcastsSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PodcastsModule_ProvidePodcastsSidebarAdapterFactoryFactory(
      Provider<FunctionsConfig> functionsConfigProvider, Provider<MainRouter> routerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.functionsConfigProvider = functionsConfigProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // The argument order must match the module method's parameters: config, then router, then
    // preferences.
    return providePodcastsSidebarAdapterFactory(functionsConfigProvider.get(), routerProvider.get(), preferencesProvider.get());
  }

  public static PodcastsModule_ProvidePodcastsSidebarAdapterFactoryFactory create(
      Provider<FunctionsConfig> functionsConfigProvider, Provider<MainRouter> routerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PodcastsModule_ProvidePodcastsSidebarAdapterFactoryFactory(functionsConfigProvider, routerProvider, preferencesProvider);
  }

  public static ISidebarItemAdapterFactory providePodcastsSidebarAdapterFactory(
      FunctionsConfig functionsConfig, MainRouter router, AppPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null;
    // otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(PodcastsModule.INSTANCE.providePodcastsSidebarAdapterFactory(functionsConfig, router, preferences));
  }
}
