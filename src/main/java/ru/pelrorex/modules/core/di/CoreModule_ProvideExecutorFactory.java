package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

/**
 * Dagger factory for CoreModule.provideExecutor; each get() asks the providers again, so it builds
 * a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideExecutorFactory implements Factory<ExecutorService> {
  private final CoreModule module;

  public CoreModule_ProvideExecutorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideExecutor(module);
  }

  public static CoreModule_ProvideExecutorFactory create(CoreModule module) {
    return new CoreModule_ProvideExecutorFactory(module);
  }

  public static ExecutorService provideExecutor(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
