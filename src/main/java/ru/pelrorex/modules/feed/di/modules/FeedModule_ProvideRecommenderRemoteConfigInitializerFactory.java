package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for FeedModule.provideRecommenderRemoteConfigInitializer (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideRecommenderRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public FeedModule_ProvideRecommenderRemoteConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideRecommenderRemoteConfigInitializer();
  }

  public static FeedModule_ProvideRecommenderRemoteConfigInitializerFactory create() {
    return new FeedModule_ProvideRecommenderRemoteConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideRecommenderRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRecommenderRemoteConfigInitializer());
  }
}
