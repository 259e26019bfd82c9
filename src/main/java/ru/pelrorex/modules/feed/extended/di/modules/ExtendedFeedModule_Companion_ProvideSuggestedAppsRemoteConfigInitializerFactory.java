/*
 * Exposes the suggested apps remote config initializer from ExtendedFeedModule.Companion as an
 * injectable binding that needs no inputs.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Provides the remote config initializer for suggested apps.
 */
public final class ExtendedFeedModule_Companion_ProvideSuggestedAppsRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideSuggestedAppsRemoteConfigInitializer();
  }

  public static ExtendedFeedModule_Companion_ProvideSuggestedAppsRemoteConfigInitializerFactory create() {
    // Returns the same factory instance on every call, held in the lazily initialized
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Provides the remote config initializer for suggested apps.
   */
  public static IRemoteConfigInitializer provideSuggestedAppsRemoteConfigInitializer() {
    // The module method runs on each call, and a null result causes checkNotNullFromProvides to
    // throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideSuggestedAppsRemoteConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final ExtendedFeedModule_Companion_ProvideSuggestedAppsRemoteConfigInitializerFactory INSTANCE = new ExtendedFeedModule_Companion_ProvideSuggestedAppsRemoteConfigInitializerFactory();
  }
}
