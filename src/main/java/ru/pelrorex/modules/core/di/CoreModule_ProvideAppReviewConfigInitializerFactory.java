package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for CoreModule.provideAppReviewConfigInitializer; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAppReviewConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideAppReviewConfigInitializerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideAppReviewConfigInitializer(module);
  }

  public static CoreModule_ProvideAppReviewConfigInitializerFactory create(CoreModule module) {
    return new CoreModule_ProvideAppReviewConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideAppReviewConfigInitializer(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppReviewConfigInitializer());
  }
}
