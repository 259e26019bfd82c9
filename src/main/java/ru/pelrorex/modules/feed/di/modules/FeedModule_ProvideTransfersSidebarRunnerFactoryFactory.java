/*
 * Wraps the graph's TransfersTagSidebarRunner.Factory as an ISidebarRunnerFactory using
 * FeedModule.INSTANCE.provideTransfersSidebarRunnerFactory. The work happens in the static method,
 * and get() only supplies its argument from the provider, so the same mapping can be reached with
 * or without a factory instance.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.feed.config.sidebar.TransfersTagSidebarRunner;

/**
 * Dagger factory for FeedModule.provideTransfersSidebarRunnerFactory (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideTransfersSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * Not read in the constructor; the TransfersTagSidebarRunner.Factory is taken from it only once
   * get() is called.
   */
  private final Provider<TransfersTagSidebarRunner.Factory> factoryProvider;

  public FeedModule_ProvideTransfersSidebarRunnerFactoryFactory(Provider<TransfersTagSidebarRunner.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideTransfersSidebarRunnerFactory(factoryProvider.get());
  }

  public static FeedModule_ProvideTransfersSidebarRunnerFactoryFactory create(Provider<TransfersTagSidebarRunner.Factory> factoryProvider) {
    return new FeedModule_ProvideTransfersSidebarRunnerFactoryFactory(factoryProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null result from FeedModule with a NullPointerException.
   */
  public static ISidebarRunnerFactory provideTransfersSidebarRunnerFactory(TransfersTagSidebarRunner.Factory factory) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideTransfersSidebarRunnerFactory(factory));
  }
}
