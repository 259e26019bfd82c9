package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for FeedModule.provideNewsSwipeOnboardingABRemoteConfigInitializer (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideNewsSwipeOnboardingABRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public FeedModule_ProvideNewsSwipeOnboardingABRemoteConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideNewsSwipeOnboardingABRemoteConfigInitializer();
  }

  public static FeedModule_ProvideNewsSwipeOnboardingABRemoteConfigInitializerFactory create() {
    return new FeedModule_ProvideNewsSwipeOnboardingABRemoteConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideNewsSwipeOnboardingABRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideNewsSwipeOnboardingABRemoteConfigInitializer());
  }
}
