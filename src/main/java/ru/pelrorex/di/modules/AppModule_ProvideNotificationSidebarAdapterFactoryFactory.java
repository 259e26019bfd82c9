/*
 * Builds the notification sidebar item adapter factory from AppModule. get() resolves a
 * MainRouter, a BadgeCounter and an AuthManager, in that order. It passes them to the static
 * provide method, which forwards them to the module and throws on a null result. Construction only
 * stores the three providers and resolves nothing.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter;

public final class AppModule_ProvideNotificationSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<MainRouter> routerProvider;

  private final Provider<BadgeCounter> counterProvider;

  private final Provider<AuthManager> authProvider;

  public AppModule_ProvideNotificationSidebarAdapterFactoryFactory(AppModule module,
      Provider<MainRouter> routerProvider, Provider<BadgeCounter> counterProvider,
      Provider<AuthManager> authProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.counterProvider = counterProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // The arguments follow the static method's router, counter, auth order. The three types
    // differ, so a swapped pair fails to compile rather than passing the wrong object.
    return provideNotificationSidebarAdapterFactory(module, routerProvider.get(), counterProvider.get(), authProvider.get());
  }

  public static AppModule_ProvideNotificationSidebarAdapterFactoryFactory create(AppModule module,
      Provider<MainRouter> routerProvider, Provider<BadgeCounter> counterProvider,
      Provider<AuthManager> authProvider) {
    return new AppModule_ProvideNotificationSidebarAdapterFactoryFactory(module, routerProvider, counterProvider, authProvider);
  }

  public static ISidebarItemAdapterFactory provideNotificationSidebarAdapterFactory(AppModule instance,
      MainRouter router, BadgeCounter counter, AuthManager auth) {
    // Callable without a factory instance when the caller already holds all three dependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationSidebarAdapterFactory(router, counter, auth));
  }
}
