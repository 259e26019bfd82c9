package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory for AppModule.providePlayoffSidebarRunnerFactory; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvidePlayoffSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final AppModule module;

  public AppModule_ProvidePlayoffSidebarRunnerFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return providePlayoffSidebarRunnerFactory(module);
  }

  public static AppModule_ProvidePlayoffSidebarRunnerFactoryFactory create(AppModule module) {
    return new AppModule_ProvidePlayoffSidebarRunnerFactoryFactory(module);
  }

  public static ISidebarRunnerFactory providePlayoffSidebarRunnerFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayoffSidebarRunnerFactory());
  }
}
