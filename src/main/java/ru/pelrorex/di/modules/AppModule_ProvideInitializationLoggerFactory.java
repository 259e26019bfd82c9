/*
 * Exposes the concrete InitializationLoggerImpl under the InitializationLogger interface through
 * AppModule.provideInitializationLogger. get() resolves the implementation from its provider and
 * passes it, with the module, to the static provide method. That method returns the module's
 * result after a null check.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.InitializationLogger;
import ru.pelrorex.util.InitializationLoggerImpl;

/**
 * Dagger factory for AppModule.provideInitializationLogger; each get() asks the providers again,
 * so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideInitializationLoggerFactory implements Factory<InitializationLogger> {
  private final AppModule module;

  /**
   * Typed as the concrete class; the module method is where it is returned as the interface.
   */
  private final Provider<InitializationLoggerImpl> loggerProvider;

  public AppModule_ProvideInitializationLoggerFactory(
      AppModule module, Provider<InitializationLoggerImpl> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InitializationLogger get() {
    return provideInitializationLogger(module, loggerProvider.get());
  }

  public static AppModule_ProvideInitializationLoggerFactory create(
      AppModule module, Provider<InitializationLoggerImpl> loggerProvider) {
    return new AppModule_ProvideInitializationLoggerFactory(module, loggerProvider);
  }

  public static InitializationLogger provideInitializationLogger(
      AppModule instance, InitializationLoggerImpl logger) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, and the
    // logger binding fails at the point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationLogger(logger));
  }
}
