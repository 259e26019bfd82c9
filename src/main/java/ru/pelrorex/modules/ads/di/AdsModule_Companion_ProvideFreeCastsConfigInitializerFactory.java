/*
 * Supplies the free-casts remote-config initializer to Dagger through a factory with no
 * dependencies, whose single instance comes from the nested holder.
 */
package ru.pelrorex.modules.ads.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class AdsModule_Companion_ProvideFreeCastsConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideFreeCastsConfigInitializer();
  }

  public static AdsModule_Companion_ProvideFreeCastsConfigInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideFreeCastsConfigInitializer() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(AdsModule.Companion.provideFreeCastsConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final AdsModule_Companion_ProvideFreeCastsConfigInitializerFactory INSTANCE = new AdsModule_Companion_ProvideFreeCastsConfigInitializerFactory();
  }
}
