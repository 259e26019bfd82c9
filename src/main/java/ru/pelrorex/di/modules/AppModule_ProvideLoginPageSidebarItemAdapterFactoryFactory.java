/*
 * Builds the login-page sidebar item adapter factory through AppModule. get() pulls one
 * AuthManager and one MainRouter from their providers. It hands them, with the module, to the
 * static provide method, which calls the module and throws if the module returns null. create()
 * and the constructor only store the module and providers, so nothing is resolved until get()
 * runs.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public final class AppModule_ProvideLoginPageSidebarItemAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MainRouter> routerProvider;

  public AppModule_ProvideLoginPageSidebarItemAdapterFactoryFactory(AppModule module,
      Provider<AuthManager> authManagerProvider, Provider<MainRouter> routerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Both providers are read on every call, so the module receives whatever instances their
    // scopes yield at that moment.
    return provideLoginPageSidebarItemAdapterFactory(module, authManagerProvider.get(), routerProvider.get());
  }

  public static AppModule_ProvideLoginPageSidebarItemAdapterFactoryFactory create(AppModule module,
      Provider<AuthManager> authManagerProvider, Provider<MainRouter> routerProvider) {
    return new AppModule_ProvideLoginPageSidebarItemAdapterFactoryFactory(module, authManagerProvider, routerProvider);
  }

  public static ISidebarItemAdapterFactory provideLoginPageSidebarItemAdapterFactory(AppModule instance,
      AuthManager authManager, MainRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPageSidebarItemAdapterFactory(authManager, router));
  }
}
