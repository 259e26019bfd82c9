/*
 * Supplies the remote config initializer from CommentsModule's companion; get() and the static
 * provider both call it and fail at once on a null result. The factory has no inputs, so create()
 * always returns the one holder instance.
 */
package ru.pelrorex.modules.comments.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

public final class CommentsModule_Companion_ProvideProfileDiscoveryABRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  @Override
  public IRemoteConfigInitializer get() {
    // Each get() calls the module method again; this factory itself caches nothing.
    return provideProfileDiscoveryABRemoteConfigInitializer();
  }

  public static CommentsModule_Companion_ProvideProfileDiscoveryABRemoteConfigInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IRemoteConfigInitializer provideProfileDiscoveryABRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(CommentsModule.Companion.provideProfileDiscoveryABRemoteConfigInitializer());
  }

  private static final class InstanceHolder {
    private static final CommentsModule_Companion_ProvideProfileDiscoveryABRemoteConfigInitializerFactory INSTANCE = new CommentsModule_Companion_ProvideProfileDiscoveryABRemoteConfigInitializerFactory();
  }
}
