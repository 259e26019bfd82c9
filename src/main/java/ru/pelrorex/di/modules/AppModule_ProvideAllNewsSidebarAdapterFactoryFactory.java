/*
 * Supplies an ISidebarItemAdapterFactory to the Dagger graph. get() takes the sidebar news remote
 * config and the main router from their providers and passes both to the module method.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.config.remoteconfig.SidebarNewsAbRemoteConfig;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

/**
 * Dagger factory for AppModule.provideAllNewsSidebarAdapterFactory; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideAllNewsSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<SidebarNewsAbRemoteConfig> remoteConfigProvider;

  private final Provider<MainRouter> routerProvider;

  public AppModule_ProvideAllNewsSidebarAdapterFactoryFactory(
      AppModule module, Provider<SidebarNewsAbRemoteConfig> remoteConfigProvider,
      Provider<MainRouter> routerProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // The providers are called in argument order, config before router; if either one throws, the
    // module method is never reached.
    return provideAllNewsSidebarAdapterFactory(
        module, remoteConfigProvider.get(), routerProvider.get());
  }

  /**
   * Stores the module and the providers only; nothing is resolved before get().
   */
  public static AppModule_ProvideAllNewsSidebarAdapterFactoryFactory create(
      AppModule module, Provider<SidebarNewsAbRemoteConfig> remoteConfigProvider,
      Provider<MainRouter> routerProvider) {
    return new AppModule_ProvideAllNewsSidebarAdapterFactoryFactory(
        module, remoteConfigProvider, routerProvider);
  }

  /**
   * Rejects a null from the module method with an exception, so get() never returns null.
   */
  public static ISidebarItemAdapterFactory provideAllNewsSidebarAdapterFactory(
      AppModule instance, SidebarNewsAbRemoteConfig remoteConfig, MainRouter router) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAllNewsSidebarAdapterFactory(remoteConfig, router));
  }
}
