package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for ExtendedFeedModule.provideBetOfDayConfigInitializer (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvideBetOfDayConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public ExtendedFeedModule_Companion_ProvideBetOfDayConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideBetOfDayConfigInitializer();
  }

  public static ExtendedFeedModule_Companion_ProvideBetOfDayConfigInitializerFactory create() {
    return new ExtendedFeedModule_Companion_ProvideBetOfDayConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideBetOfDayConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideBetOfDayConfigInitializer());
  }
}
