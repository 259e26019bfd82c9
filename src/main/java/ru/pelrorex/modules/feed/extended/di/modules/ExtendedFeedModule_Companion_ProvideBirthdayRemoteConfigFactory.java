/*
 * Exposes the birthday remote config initializer from ExtendedFeedModule.Companion as an
 * injectable binding that needs no inputs.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * The provider remote config for birthday special feature.
 */
public final class ExtendedFeedModule_Companion_ProvideBirthdayRemoteConfigFactory implements
    Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideBirthdayRemoteConfig();
  }

  public static ExtendedFeedModule_Companion_ProvideBirthdayRemoteConfigFactory create() {
    // Every call returns the same factory object. InstanceHolder is initialized on first use, and
    // the class loader makes that initialization happen only once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The provider remote config for birthday special feature.
   */
  public static IRemoteConfigInitializer provideBirthdayRemoteConfig() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing initializer fails at injection time instead of later.
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideBirthdayRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final ExtendedFeedModule_Companion_ProvideBirthdayRemoteConfigFactory INSTANCE = new ExtendedFeedModule_Companion_ProvideBirthdayRemoteConfigFactory();
  }
}
