package ru.pelrorex.modules.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideApplicationContext; each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final CoreModule module;

  public CoreModule_ProvideApplicationContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static CoreModule_ProvideApplicationContextFactory create(CoreModule module) {
    return new CoreModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
