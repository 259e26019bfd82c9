/*
 * Supplies the tour IRemoteConfigInitializer from a module method that takes no inputs, so one
 * shared factory instance serves every caller of create.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class TourModule_Companion_ProvideTourRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideTourRemoteConfigInitializer();
  }

  public static TourModule_Companion_ProvideTourRemoteConfigInitializerFactory create() {
    // The holder class is initialised only on first access, so by Java class-initialisation rules
    // the single instance is created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideTourRemoteConfigInitializer() {
    // Calls the module method on every invocation; a null return is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourRemoteConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final TourModule_Companion_ProvideTourRemoteConfigInitializerFactory INSTANCE = new TourModule_Companion_ProvideTourRemoteConfigInitializerFactory();
  }
}
