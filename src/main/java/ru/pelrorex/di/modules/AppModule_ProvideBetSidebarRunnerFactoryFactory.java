/*
 * Supplies an ISidebarRunnerFactory by calling AppModule.provideBetSidebarRunnerFactory: get()
 * passes the module given at construction to the static method, which throws with the @Provides
 * message if the module returns null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class AppModule_ProvideBetSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  public static ISidebarRunnerFactory provideBetSidebarRunnerFactory(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBetSidebarRunnerFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideBetSidebarRunnerFactory(instance);
  }

  private final AppModule instance;

  public AppModule_ProvideBetSidebarRunnerFactoryFactory(AppModule instance) {
    this.instance = instance;
  }

  /**
   * Static shortcut for the constructor; the module is only stored here and is not called until
   * get() runs.
   */
  public static AppModule_ProvideBetSidebarRunnerFactoryFactory create(AppModule instance) {
    return new AppModule_ProvideBetSidebarRunnerFactoryFactory(instance);
  }
}
