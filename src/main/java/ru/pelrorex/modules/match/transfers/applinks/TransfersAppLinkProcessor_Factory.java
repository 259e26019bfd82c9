/*
 * Builds TransfersAppLinkProcessor instances for Dagger: the factory holds a provider of
 * ApplicationConfig, and each get() takes a config from it and passes it to newInstance, which
 * calls the constructor, so every get() call yields a new processor.
 */
package ru.pelrorex.modules.match.transfers.applinks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class TransfersAppLinkProcessor_Factory implements Factory<TransfersAppLinkProcessor> {
  private final Provider<ApplicationConfig> appConfigProvider;

  public TransfersAppLinkProcessor_Factory(Provider<ApplicationConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TransfersAppLinkProcessor get() {
    return newInstance(appConfigProvider.get());
  }

  public static TransfersAppLinkProcessor_Factory create(
      Provider<ApplicationConfig> appConfigProvider) {
    return new TransfersAppLinkProcessor_Factory(appConfigProvider);
  }

  public static TransfersAppLinkProcessor newInstance(ApplicationConfig appConfig) {
    return new TransfersAppLinkProcessor(appConfig);
  }
}
