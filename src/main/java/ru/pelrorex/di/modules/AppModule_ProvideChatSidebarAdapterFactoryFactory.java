/*
 * Wraps AppModule.provideChatSidebarAdapterFactory as a Dagger Factory of
 * ISidebarItemAdapterFactory. get() obtains a ChatSidebarAdapter.Factory from its provider and
 * routes it through the static provide method. That method asks the module for the adapter factory
 * and null-checks it.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.runners.sidebar.ChatSidebarAdapter;

/**
 * Dagger factory for AppModule.provideChatSidebarAdapterFactory; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideChatSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * Held as a Provider rather than a resolved value, so construction of this class does not build
   * the chat adapter factory.
   */
  private final Provider<ChatSidebarAdapter.Factory> factoryProvider;

  public AppModule_ProvideChatSidebarAdapterFactoryFactory(
      AppModule module, Provider<ChatSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return provideChatSidebarAdapterFactory(module, factoryProvider.get());
  }

  /**
   * Takes the same arguments as the constructor; it only gives callers a static entry point.
   */
  public static AppModule_ProvideChatSidebarAdapterFactoryFactory create(
      AppModule module, Provider<ChatSidebarAdapter.Factory> factoryProvider) {
    return new AppModule_ProvideChatSidebarAdapterFactoryFactory(module, factoryProvider);
  }

  public static ISidebarItemAdapterFactory provideChatSidebarAdapterFactory(
      AppModule instance, ChatSidebarAdapter.Factory factory) {
    // A null from the module raises a NullPointerException here instead of reaching the sidebar
    // code.
    return Preconditions.checkNotNullFromProvides(
        instance.provideChatSidebarAdapterFactory(factory));
  }
}
