package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for CoreModule.provideFetchIntervalConfigInitializer; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideFetchIntervalConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideFetchIntervalConfigInitializerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideFetchIntervalConfigInitializer(module);
  }

  public static CoreModule_ProvideFetchIntervalConfigInitializerFactory create(CoreModule module) {
    return new CoreModule_ProvideFetchIntervalConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideFetchIntervalConfigInitializer(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchIntervalConfigInitializer());
  }
}
