package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for ExtendedFeedModule.provideIndexFeedRemoteConfigInitializer (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvideIndexFeedRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public ExtendedFeedModule_Companion_ProvideIndexFeedRemoteConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideIndexFeedRemoteConfigInitializer();
  }

  public static ExtendedFeedModule_Companion_ProvideIndexFeedRemoteConfigInitializerFactory create() {
    return new ExtendedFeedModule_Companion_ProvideIndexFeedRemoteConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideIndexFeedRemoteConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideIndexFeedRemoteConfigInitializer());
  }
}
