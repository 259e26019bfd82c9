/*
 * Wraps AppModule.provideProfileSidebarAdapterFactory as a Dagger Factory of
 * ISidebarItemAdapterFactory for the profile sidebar entry. get() takes a
 * ProfileSidebarAdapter.Factory from its provider and sends it, with the module, through the
 * static provide method. That method returns the module's result after a null check.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.runners.sidebar.ProfileSidebarAdapter;

/**
 * Dagger factory for AppModule.provideProfileSidebarAdapterFactory; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideProfileSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * Held as a Provider, so the profile adapter factory is created or looked up only when get()
   * runs.
   */
  private final Provider<ProfileSidebarAdapter.Factory> factoryProvider;

  public AppModule_ProvideProfileSidebarAdapterFactoryFactory(
      AppModule module, Provider<ProfileSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return provideProfileSidebarAdapterFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvideProfileSidebarAdapterFactoryFactory create(
      AppModule module, Provider<ProfileSidebarAdapter.Factory> factoryProvider) {
    // Gives a static entry point that takes the same two arguments as the constructor.
    return new AppModule_ProvideProfileSidebarAdapterFactoryFactory(module, factoryProvider);
  }

  public static ISidebarItemAdapterFactory provideProfileSidebarAdapterFactory(
      AppModule instance, ProfileSidebarAdapter.Factory factory) {
    // A null from the module raises a NullPointerException, so consumers never get a null adapter
    // factory.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProfileSidebarAdapterFactory(factory));
  }
}
