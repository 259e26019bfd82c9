package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for FeedModule.provideRecommenderCtaRemoteConfigInitializer (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideRecommenderCtaRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public FeedModule_ProvideRecommenderCtaRemoteConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideRecommenderCtaRemoteConfigInitializer();
  }

  public static FeedModule_ProvideRecommenderCtaRemoteConfigInitializerFactory create() {
    return new FeedModule_ProvideRecommenderCtaRemoteConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideRecommenderCtaRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRecommenderCtaRemoteConfigInitializer());
  }
}
