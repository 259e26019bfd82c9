/*
 * Turns an AboutAppSidebarRunner.Factory into the ISidebarRunnerFactory binding by calling
 * provideAboutAppRunnerFactory on a CoreModule instance. Unlike the ConfigurationModule and
 * CoreApiModule factories, it holds the module object it was given, so the module's own state can
 * take part in the result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.AboutAppSidebarRunner;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory for CoreModule.provideAboutAppRunnerFactory; each get() asks the providers again,
 * so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAboutAppRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * The module passed to the constructor; the constructor does not check it, so a null module
   * fails with NullPointerException when get() calls into it.
   */
  private final CoreModule module;

  private final Provider<AboutAppSidebarRunner.Factory> factoryProvider;

  public CoreModule_ProvideAboutAppRunnerFactoryFactory(
      CoreModule module, Provider<AboutAppSidebarRunner.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // The concrete runner factory is fetched on each call and handed to the module, which returns
    // it as the interface type.
    return provideAboutAppRunnerFactory(module, factoryProvider.get());
  }

  public static CoreModule_ProvideAboutAppRunnerFactoryFactory create(
      CoreModule module, Provider<AboutAppSidebarRunner.Factory> factoryProvider) {
    return new CoreModule_ProvideAboutAppRunnerFactoryFactory(module, factoryProvider);
  }

  public static ISidebarRunnerFactory provideAboutAppRunnerFactory(
      CoreModule instance, AboutAppSidebarRunner.Factory factory) {
    // A null ISidebarRunnerFactory from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutAppRunnerFactory(factory));
  }
}
