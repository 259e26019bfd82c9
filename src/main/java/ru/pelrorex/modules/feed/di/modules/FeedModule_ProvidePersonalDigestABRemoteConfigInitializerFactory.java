package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for FeedModule.providePersonalDigestABRemoteConfigInitializer (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvidePersonalDigestABRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public FeedModule_ProvidePersonalDigestABRemoteConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return providePersonalDigestABRemoteConfigInitializer();
  }

  public static FeedModule_ProvidePersonalDigestABRemoteConfigInitializerFactory create() {
    return new FeedModule_ProvidePersonalDigestABRemoteConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer providePersonalDigestABRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalDigestABRemoteConfigInitializer());
  }
}
