/*
 * Provides the podcasts apps link String to Dagger, built from the current AppMarket and
 * FunctionsConfig by PodcastsModule.Companion.providePodcastsAppsLink. Both providers are read on
 * every get call, so the link reflects whatever values they return at that moment.
 */
package ru.pelrorex.modules.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.entities.AppMarket;

public final class PodcastsModule_Companion_ProvidePodcastsAppsLinkFactory implements Factory<String> {
  private final Provider<AppMarket> appMarketProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  public PodcastsModule_Companion_ProvidePodcastsAppsLinkFactory(
      Provider<AppMarket> appMarketProvider, Provider<FunctionsConfig> functionsConfigProvider) {
    this.appMarketProvider = appMarketProvider;
    this.functionsConfigProvider = functionsConfigProvider;
  }

  @Override
  public String get() {
    return providePodcastsAppsLink(appMarketProvider.get(), functionsConfigProvider.get());
  }

  public static PodcastsModule_Companion_ProvidePodcastsAppsLinkFactory create(
      Provider<AppMarket> appMarketProvider, Provider<FunctionsConfig> functionsConfigProvider) {
    return new PodcastsModule_Companion_ProvidePodcastsAppsLinkFactory(appMarketProvider, functionsConfigProvider);
  }

  /**
   * Static, so callers that already hold both values can build the link without a factory; a null
   * result from the module is rejected with a NullPointerException.
   */
  public static String providePodcastsAppsLink(AppMarket appMarket, FunctionsConfig functionsConfig) {
    return Preconditions.checkNotNullFromProvides(PodcastsModule.Companion.providePodcastsAppsLink(appMarket, functionsConfig));
  }
}
