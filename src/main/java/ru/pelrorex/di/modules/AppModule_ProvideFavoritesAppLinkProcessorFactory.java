/*
 * Dagger Factory that exposes a FavoritesAppLinkProcessor as the general AppLinkProcessor type
 * through AppModule.provideFavoritesAppLinkProcessor. get() fetches the concrete processor from
 * its provider on each call, and the static helper applies the module method to it.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.applinks.processors.FavoritesAppLinkProcessor;
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor;

public final class AppModule_ProvideFavoritesAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final AppModule module;

  private final Provider<FavoritesAppLinkProcessor> processorProvider;

  public AppModule_ProvideFavoritesAppLinkProcessorFactory(AppModule module,
      Provider<FavoritesAppLinkProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public AppLinkProcessor get() {
    return provideFavoritesAppLinkProcessor(module, processorProvider.get());
  }

  public static AppModule_ProvideFavoritesAppLinkProcessorFactory create(AppModule module,
      Provider<FavoritesAppLinkProcessor> processorProvider) {
    return new AppModule_ProvideFavoritesAppLinkProcessorFactory(module, processorProvider);
  }

  public static AppLinkProcessor provideFavoritesAppLinkProcessor(AppModule instance,
      FavoritesAppLinkProcessor processor) {
    // Fails with a NullPointerException if the module method returns null, so a null processor is
    // never handed out as an AppLinkProcessor.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoritesAppLinkProcessor(processor));
  }
}
