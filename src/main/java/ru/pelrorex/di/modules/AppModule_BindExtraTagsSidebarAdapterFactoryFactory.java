/*
 * Dagger Factory that exposes an ExtraTagsSidebarAdapter.Factory as an ISidebarItemAdapterFactory
 * through the module's bind method. get() resolves the adapter factory from its provider on each
 * call and delegates to the static helper, which can also be called directly with an instance
 * already in hand.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.etalon_sport.sidebar.ExtraTagsSidebarAdapter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public final class AppModule_BindExtraTagsSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<ExtraTagsSidebarAdapter.Factory> factoryProvider;

  public AppModule_BindExtraTagsSidebarAdapterFactoryFactory(AppModule module,
      Provider<ExtraTagsSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return bindExtraTagsSidebarAdapterFactory(module, factoryProvider.get());
  }

  public static AppModule_BindExtraTagsSidebarAdapterFactoryFactory create(AppModule module,
      Provider<ExtraTagsSidebarAdapter.Factory> factoryProvider) {
    return new AppModule_BindExtraTagsSidebarAdapterFactoryFactory(module, factoryProvider);
  }

  public static ISidebarItemAdapterFactory bindExtraTagsSidebarAdapterFactory(AppModule instance,
      ExtraTagsSidebarAdapter.Factory factory) {
    // A null return from the module method causes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.bindExtraTagsSidebarAdapterFactory(factory));
  }
}
