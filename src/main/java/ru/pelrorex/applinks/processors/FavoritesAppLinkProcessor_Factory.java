/*
 * Dagger Factory that builds a FavoritesAppLinkProcessor from an ApplicationConfig: get() pulls a
 * config from the stored provider and hands it to newInstance, which calls the constructor
 * directly.
 */
package ru.pelrorex.applinks.processors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class FavoritesAppLinkProcessor_Factory implements Factory<FavoritesAppLinkProcessor> {
  private final Provider<ApplicationConfig> appConfigProvider;

  public FavoritesAppLinkProcessor_Factory(Provider<ApplicationConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FavoritesAppLinkProcessor get() {
    // Each call asks the provider again and constructs a new processor, so this class never shares
    // instances between calls.
    return newInstance(appConfigProvider.get());
  }

  public static FavoritesAppLinkProcessor_Factory create(
      Provider<ApplicationConfig> appConfigProvider) {
    return new FavoritesAppLinkProcessor_Factory(appConfigProvider);
  }

  public static FavoritesAppLinkProcessor newInstance(ApplicationConfig appConfig) {
    return new FavoritesAppLinkProcessor(appConfig);
  }
}
