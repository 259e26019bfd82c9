/*
 * Turns the module's provideAdsRemoteConfig method into a Factory for IRemoteConfigInitializer; it
 * has no dependency besides the module itself, so get simply forwards to the module.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class CoreModule_ProvideAdsRemoteConfigFactory implements Factory<IRemoteConfigInitializer> {
  private final CoreModule module;

  public CoreModule_ProvideAdsRemoteConfigFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideAdsRemoteConfig(module);
  }

  public static CoreModule_ProvideAdsRemoteConfigFactory create(CoreModule module) {
    return new CoreModule_ProvideAdsRemoteConfigFactory(module);
  }

  public static IRemoteConfigInitializer provideAdsRemoteConfig(CoreModule instance) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsRemoteConfig());
  }
}
