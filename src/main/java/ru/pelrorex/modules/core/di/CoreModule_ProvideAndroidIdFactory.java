package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideAndroidId; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAndroidIdFactory implements Factory<String> {
  private final CoreModule module;

  public CoreModule_ProvideAndroidIdFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAndroidId(module);
  }

  public static CoreModule_ProvideAndroidIdFactory create(CoreModule module) {
    return new CoreModule_ProvideAndroidIdFactory(module);
  }

  public static String provideAndroidId(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidId());
  }
}
