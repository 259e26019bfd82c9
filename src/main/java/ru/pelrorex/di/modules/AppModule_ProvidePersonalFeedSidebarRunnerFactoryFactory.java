/*
 * Adapts AppModule.providePersonalFeedSidebarRunnerFactory into a Dagger Factory of
 * ISidebarRunnerFactory. get() resolves a PersonalFeedSidebarRunner.Factory and passes it with the
 * module to the static provide method. That method asks the module for the runner factory and
 * refuses null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.runners.sidebar.PersonalFeedSidebarRunner;

/**
 * Dagger factory for AppModule.providePersonalFeedSidebarRunnerFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvidePersonalFeedSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final AppModule module;

  /**
   * Resolved inside get() on every request, not captured once at construction.
   */
  private final Provider<PersonalFeedSidebarRunner.Factory> factoryProvider;

  public AppModule_ProvidePersonalFeedSidebarRunnerFactoryFactory(
      AppModule module, Provider<PersonalFeedSidebarRunner.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return providePersonalFeedSidebarRunnerFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvidePersonalFeedSidebarRunnerFactoryFactory create(
      AppModule module, Provider<PersonalFeedSidebarRunner.Factory> factoryProvider) {
    // Forwards its arguments unchanged to the constructor.
    return new AppModule_ProvidePersonalFeedSidebarRunnerFactoryFactory(module, factoryProvider);
  }

  public static ISidebarRunnerFactory providePersonalFeedSidebarRunnerFactory(
      AppModule instance, PersonalFeedSidebarRunner.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing runner factory fails during injection.
    return Preconditions.checkNotNullFromProvides(
        instance.providePersonalFeedSidebarRunnerFactory(factory));
  }
}
