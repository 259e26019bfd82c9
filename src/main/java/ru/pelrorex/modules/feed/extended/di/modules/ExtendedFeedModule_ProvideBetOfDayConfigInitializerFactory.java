/*
 * Dagger factory with no inputs that returns the IRemoteConfigInitializer produced by the static
 * ExtendedFeedModule method.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class ExtendedFeedModule_ProvideBetOfDayConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  /**
   * Because the factory has no fields, create() always returns this single shared instance.
   */
  private static final ExtendedFeedModule_ProvideBetOfDayConfigInitializerFactory INSTANCE = new ExtendedFeedModule_ProvideBetOfDayConfigInitializerFactory();

  @Override
  public IRemoteConfigInitializer get() {
    return provideBetOfDayConfigInitializer();
  }

  public static ExtendedFeedModule_ProvideBetOfDayConfigInitializerFactory create() {
    return INSTANCE;
  }

  public static IRemoteConfigInitializer provideBetOfDayConfigInitializer() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideBetOfDayConfigInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
