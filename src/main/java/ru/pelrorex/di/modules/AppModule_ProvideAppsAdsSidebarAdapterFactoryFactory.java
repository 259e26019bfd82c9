/*
 * Supplies an ISidebarItemAdapterFactory built from AppsAdsSidebarAdapter.Factory: get() takes
 * that factory from its provider and returns what AppModule.provideAppsAdsSidebarAdapterFactory
 * makes of it, which may not be null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.runners.sidebar.AppsAdsSidebarAdapter;

/**
 * Dagger factory for AppModule.provideAppsAdsSidebarAdapterFactory; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideAppsAdsSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * Held as a Provider, so the adapter factory is looked up on each get() and not when this object
   * is created.
   */
  private final Provider<AppsAdsSidebarAdapter.Factory> factoryProvider;

  public AppModule_ProvideAppsAdsSidebarAdapterFactoryFactory(
      AppModule module, Provider<AppsAdsSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return provideAppsAdsSidebarAdapterFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvideAppsAdsSidebarAdapterFactoryFactory create(
      AppModule module, Provider<AppsAdsSidebarAdapter.Factory> factoryProvider) {
    return new AppModule_ProvideAppsAdsSidebarAdapterFactoryFactory(module, factoryProvider);
  }

  /**
   * Callable with an AppsAdsSidebarAdapter.Factory that is already built; a null from the module
   * method raises an exception instead of entering the graph.
   */
  public static ISidebarItemAdapterFactory provideAppsAdsSidebarAdapterFactory(
      AppModule instance, AppsAdsSidebarAdapter.Factory factory) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppsAdsSidebarAdapterFactory(factory));
  }
}
