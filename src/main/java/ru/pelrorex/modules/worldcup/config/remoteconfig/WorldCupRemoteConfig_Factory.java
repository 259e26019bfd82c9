/*
 * Builds WorldCupRemoteConfig objects for a Dagger graph from two injected providers, a
 * RemoteConfig and an ApplicationConfig. The graph holds the factory made by create() and calls
 * get(), which pulls one value from each provider and passes both to newInstance(), the single
 * place in this class that calls the constructor.
 */
package ru.pelrorex.modules.worldcup.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class WorldCupRemoteConfig_Factory implements Factory<WorldCupRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public WorldCupRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WorldCupRemoteConfig get() {
    // Each call builds a new WorldCupRemoteConfig, because this factory caches nothing; whether
    // the two arguments are shared depends on what the providers return.
    return newInstance(remoteConfigProvider.get(), appConfigProvider.get());
  }

  public static WorldCupRemoteConfig_Factory create(
      Provider<RemoteConfig> remoteConfigProvider, Provider<ApplicationConfig> appConfigProvider) {
    return new WorldCupRemoteConfig_Factory(remoteConfigProvider, appConfigProvider);
  }

  public static WorldCupRemoteConfig newInstance(RemoteConfig remoteConfig,
      ApplicationConfig appConfig) {
    return new WorldCupRemoteConfig(remoteConfig, appConfig);
  }
}
