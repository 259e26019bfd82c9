/*
 * Adapts AppModule.provideCategoriesMoreSidebarRunnerFactory into a Dagger Factory of
 * ISidebarRunnerFactory. Each get() pulls a CategoriesMoreSidebarRunner.Factory from the injected
 * provider and hands it, along with the stored module, to the static provide method. That method
 * calls the module and rejects a null result before returning it.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.runners.sidebar.CategoriesMoreSidebarRunner;

/**
 * Dagger factory for AppModule.provideCategoriesMoreSidebarRunnerFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideCategoriesMoreSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final AppModule module;

  /**
   * The provider is resolved only inside get(), not in the constructor, so the runner factory is
   * requested at the moment a value is needed.
   */
  private final Provider<CategoriesMoreSidebarRunner.Factory> factoryProvider;

  public AppModule_ProvideCategoriesMoreSidebarRunnerFactoryFactory(
      AppModule module, Provider<CategoriesMoreSidebarRunner.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The dependency is fetched first, then the module call runs, so a failure in the provider
    // surfaces before AppModule is touched.
    return provideCategoriesMoreSidebarRunnerFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvideCategoriesMoreSidebarRunnerFactoryFactory create(
      AppModule module, Provider<CategoriesMoreSidebarRunner.Factory> factoryProvider) {
    return new AppModule_ProvideCategoriesMoreSidebarRunnerFactoryFactory(module, factoryProvider);
  }

  public static ISidebarRunnerFactory provideCategoriesMoreSidebarRunnerFactory(
      AppModule instance, CategoriesMoreSidebarRunner.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller of this binding ever sees null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCategoriesMoreSidebarRunnerFactory(factory));
  }
}
