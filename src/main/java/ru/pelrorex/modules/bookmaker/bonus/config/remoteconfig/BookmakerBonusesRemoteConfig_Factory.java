/*
 * Creates BookmakerBonusesRemoteConfig instances for Dagger from a RemoteConfig and a
 * FunctionsConfig. get() resolves both providers and passes them to newInstance, which calls the
 * constructor directly. create() wraps the providers in a new factory.
 */
package ru.pelrorex.modules.bookmaker.bonus.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class BookmakerBonusesRemoteConfig_Factory implements Factory<BookmakerBonusesRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  public BookmakerBonusesRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.functionsConfigProvider = functionsConfigProvider;
  }

  @Override
  public BookmakerBonusesRemoteConfig get() {
    // No caching happens here: each get() builds a new config object from freshly resolved
    // dependencies.
    return newInstance(remoteConfigProvider.get(), functionsConfigProvider.get());
  }

  public static BookmakerBonusesRemoteConfig_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<FunctionsConfig> functionsConfigProvider) {
    return new BookmakerBonusesRemoteConfig_Factory(remoteConfigProvider, functionsConfigProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the object without providers; it adds
   * no null check on them.
   */
  public static BookmakerBonusesRemoteConfig newInstance(RemoteConfig remoteConfig,
      FunctionsConfig functionsConfig) {
    return new BookmakerBonusesRemoteConfig(remoteConfig, functionsConfig);
  }
}
