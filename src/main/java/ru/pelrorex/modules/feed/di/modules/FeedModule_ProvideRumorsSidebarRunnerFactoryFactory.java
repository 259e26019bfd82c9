/*
 * Turns the RumorsSidebarRunner.Factory held by the graph into an ISidebarRunnerFactory through
 * FeedModule.INSTANCE.provideRumorsSidebarRunnerFactory. get() reads the provider first and then
 * calls the static method, which callers that already hold a runner factory can also use.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.feed.config.sidebar.RumorsSidebarRunner;

/**
 * Dagger factory for FeedModule.provideRumorsSidebarRunnerFactory (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideRumorsSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Read on every get(), so the runner factory is resolved when it is used rather than when this
   * factory is built.
   */
  private final Provider<RumorsSidebarRunner.Factory> factoryProvider;

  public FeedModule_ProvideRumorsSidebarRunnerFactoryFactory(Provider<RumorsSidebarRunner.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideRumorsSidebarRunnerFactory(factoryProvider.get());
  }

  public static FeedModule_ProvideRumorsSidebarRunnerFactoryFactory create(Provider<RumorsSidebarRunner.Factory> factoryProvider) {
    return new FeedModule_ProvideRumorsSidebarRunnerFactoryFactory(factoryProvider);
  }

  /**
   * If FeedModule returns null, checkNotNullFromProvides throws a NullPointerException here.
   */
  public static ISidebarRunnerFactory provideRumorsSidebarRunnerFactory(RumorsSidebarRunner.Factory factory) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRumorsSidebarRunnerFactory(factory));
  }
}
