package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for FeedModule.provideFeedHistoryRemoteConfigInitializer (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideFeedHistoryRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public FeedModule_ProvideFeedHistoryRemoteConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideFeedHistoryRemoteConfigInitializer();
  }

  public static FeedModule_ProvideFeedHistoryRemoteConfigInitializerFactory create() {
    return new FeedModule_ProvideFeedHistoryRemoteConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideFeedHistoryRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedHistoryRemoteConfigInitializer());
  }
}
