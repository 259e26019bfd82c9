package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for CoreModule.provideDomainsConfigInitializer; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideDomainsConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideDomainsConfigInitializerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideDomainsConfigInitializer(module);
  }

  public static CoreModule_ProvideDomainsConfigInitializerFactory create(CoreModule module) {
    return new CoreModule_ProvideDomainsConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideDomainsConfigInitializer(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomainsConfigInitializer());
  }
}
