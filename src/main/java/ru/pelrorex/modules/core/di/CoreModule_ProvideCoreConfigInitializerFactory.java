package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for CoreModule.provideCoreConfigInitializer; each get() asks the providers again,
 * so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideCoreConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideCoreConfigInitializerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideCoreConfigInitializer(module);
  }

  public static CoreModule_ProvideCoreConfigInitializerFactory create(CoreModule module) {
    return new CoreModule_ProvideCoreConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideCoreConfigInitializer(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreConfigInitializer());
  }
}
