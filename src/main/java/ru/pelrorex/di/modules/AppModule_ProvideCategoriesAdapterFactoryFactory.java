/*
 * Supplies an ISidebarItemAdapterFactory built from CategoriesSidebarAdapter.Factory: get()
 * resolves that factory from its provider and returns what
 * AppModule.provideCategoriesAdapterFactory makes of it.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.runners.sidebar.CategoriesSidebarAdapter;

/**
 * Dagger factory for AppModule.provideCategoriesAdapterFactory; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideCategoriesAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * Held as a Provider, so the CategoriesSidebarAdapter.Factory is resolved only when get() runs,
   * not when this factory is created.
   */
  private final Provider<CategoriesSidebarAdapter.Factory> factoryProvider;

  public AppModule_ProvideCategoriesAdapterFactoryFactory(
      AppModule module, Provider<CategoriesSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return provideCategoriesAdapterFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvideCategoriesAdapterFactoryFactory create(
      AppModule module, Provider<CategoriesSidebarAdapter.Factory> factoryProvider) {
    return new AppModule_ProvideCategoriesAdapterFactoryFactory(module, factoryProvider);
  }

  /**
   * Static variant that takes the resolved factory directly; checkNotNullFromProvides turns a null
   * from the module method into an exception.
   */
  public static ISidebarItemAdapterFactory provideCategoriesAdapterFactory(
      AppModule instance, CategoriesSidebarAdapter.Factory factory) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCategoriesAdapterFactory(factory));
  }
}
