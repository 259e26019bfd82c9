/*
 * Builds the ISidebarItemAdapterFactory for the personal feed. get() resolves an AuthManager and a
 * MainRouter from their providers and passes both to
 * AppModule.providePersonalFeedSidebarAdapterFactory. The static helper applies a non-null check
 * to the module's return value, and create() is a plain alternative to the constructor.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public final class AppModule_ProvidePersonalFeedSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * Providers are held rather than their values, so each dependency is resolved at get() time, not
   * at construction.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MainRouter> routerProvider;

  public AppModule_ProvidePersonalFeedSidebarAdapterFactoryFactory(AppModule module,
                                                                   Provider<AuthManager> authManagerProvider,
                                                                   Provider<MainRouter> routerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Arguments are evaluated left to right, so the AuthManager is resolved before the router.
    // Each call re-resolves both providers and calls the module again; any reuse of the result
    // depends on those, not on this class.
    return providePersonalFeedSidebarAdapterFactory(module, authManagerProvider.get(), routerProvider.get());
  }

  public static AppModule_ProvidePersonalFeedSidebarAdapterFactoryFactory create(AppModule module,
                                                                                Provider<AuthManager> authManagerProvider,
                                                                                Provider<MainRouter> routerProvider) {
    return new AppModule_ProvidePersonalFeedSidebarAdapterFactoryFactory(module, authManagerProvider, routerProvider);
  }

  public static ISidebarItemAdapterFactory providePersonalFeedSidebarAdapterFactory(AppModule instance, AuthManager authManager, MainRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalFeedSidebarAdapterFactory(authManager, router));
  }
}
