/*
 * Supplies the ads remote-config initializer to Dagger by passing each get through to
 * AdsModule.Companion.provideAdsConfigInitializer. Because that method takes no dependencies, one
 * shared factory instance serves every caller.
 */
package ru.pelrorex.modules.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class AdsModule_Companion_ProvideAdsConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideAdsConfigInitializer();
  }

  public static AdsModule_Companion_ProvideAdsConfigInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideAdsConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(AdsModule.Companion.provideAdsConfigInitializer());
  }

  /**
   * The holder class is loaded only when INSTANCE is first accessed, which gives a lazily created
   * single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AdsModule_Companion_ProvideAdsConfigInitializerFactory INSTANCE = new AdsModule_Companion_ProvideAdsConfigInitializerFactory();
  }
}
