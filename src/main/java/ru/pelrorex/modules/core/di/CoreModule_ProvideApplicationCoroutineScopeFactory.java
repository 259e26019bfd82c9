package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for CoreModule.provideApplicationCoroutineScope; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoreModule module;

  public CoreModule_ProvideApplicationCoroutineScopeFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationCoroutineScope(module);
  }

  public static CoreModule_ProvideApplicationCoroutineScopeFactory create(CoreModule module) {
    return new CoreModule_ProvideApplicationCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideApplicationCoroutineScope(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationCoroutineScope());
  }
}
