/*
 * Dagger factory for TransfersTagAppLinkProcessor, whose only dependency is the ApplicationConfig.
 * Each get() asks the provider for the config and builds a new processor around it, keeping no
 * instance itself. create() wraps a provider, and newInstance builds a processor from a config
 * already in hand.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class TransfersTagAppLinkProcessor_Factory implements Factory<TransfersTagAppLinkProcessor> {
  private final Provider<ApplicationConfig> appConfigProvider;

  public TransfersTagAppLinkProcessor_Factory(Provider<ApplicationConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TransfersTagAppLinkProcessor get() {
    // The config is fetched when the processor is created, so the processor gets whatever instance
    // the provider supplies at that moment.
    return newInstance(appConfigProvider.get());
  }

  public static TransfersTagAppLinkProcessor_Factory create(
      Provider<ApplicationConfig> appConfigProvider) {
    return new TransfersTagAppLinkProcessor_Factory(appConfigProvider);
  }

  public static TransfersTagAppLinkProcessor newInstance(ApplicationConfig appConfig) {
    return new TransfersTagAppLinkProcessor(appConfig);
  }
}
