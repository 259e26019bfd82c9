package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for CoreModule.provideInAppUpdateConfigInitializer; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideInAppUpdateConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideInAppUpdateConfigInitializerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideInAppUpdateConfigInitializer(module);
  }

  public static CoreModule_ProvideInAppUpdateConfigInitializerFactory create(CoreModule module) {
    return new CoreModule_ProvideInAppUpdateConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideInAppUpdateConfigInitializer(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdateConfigInitializer());
  }
}
