/*
 * Returns the IRemoteConfigInitializer built by FeedModule's
 * provideMorningDigestRemoteConfigInitializer. It takes no inputs, and one factory object is
 * shared by every caller of create.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class FeedModule_ProvideMorningDigestRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    return provideMorningDigestRemoteConfigInitializer();
  }

  public static FeedModule_ProvideMorningDigestRemoteConfigInitializerFactory create() {
    // The JVM initializes the holder class on first access, so every create call returns the same
    // instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideMorningDigestRemoteConfigInitializer() {
    // A null from the module method makes this throw instead of returning.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideMorningDigestRemoteConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final FeedModule_ProvideMorningDigestRemoteConfigInitializerFactory INSTANCE = new FeedModule_ProvideMorningDigestRemoteConfigInitializerFactory();
  }
}
