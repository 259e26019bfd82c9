/*
 * Binds the favourite-tags sidebar entry by passing a FavouritesSidebarAdapter.Factory through
 * AppModule.provideFavouriteTagsSidebarItemAdapterFactory. get() resolves that factory from its
 * provider and calls the static provide method with it and the stored module. The returned
 * ISidebarItemAdapterFactory is null-checked before it is handed out.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.runners.sidebar.FavouritesSidebarAdapter;

/**
 * Dagger factory for AppModule.provideFavouriteTagsSidebarItemAdapterFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideFavouriteTagsSidebarItemAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * Read only in get(), so each request resolves this dependency at that time.
   */
  private final Provider<FavouritesSidebarAdapter.Factory> factoryProvider;

  public AppModule_ProvideFavouriteTagsSidebarItemAdapterFactoryFactory(
      AppModule module, Provider<FavouritesSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return provideFavouriteTagsSidebarItemAdapterFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvideFavouriteTagsSidebarItemAdapterFactoryFactory create(
      AppModule module, Provider<FavouritesSidebarAdapter.Factory> factoryProvider) {
    // Does nothing beyond calling the constructor; it provides a static way in with the same two
    // arguments.
    return new AppModule_ProvideFavouriteTagsSidebarItemAdapterFactoryFactory(
        module, factoryProvider);
  }

  public static ISidebarItemAdapterFactory provideFavouriteTagsSidebarItemAdapterFactory(
      AppModule instance, FavouritesSidebarAdapter.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers can rely on a non-null adapter factory.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFavouriteTagsSidebarItemAdapterFactory(factory));
  }
}
