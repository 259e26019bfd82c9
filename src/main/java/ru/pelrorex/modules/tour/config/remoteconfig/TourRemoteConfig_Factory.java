/*
 * Builds TourRemoteConfig objects for Dagger's dependency graph by taking a RemoteConfig from an
 * injected provider and passing it to the TourRemoteConfig constructor.
 */
package ru.pelrorex.modules.tour.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class TourRemoteConfig_Factory implements Factory<TourRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public TourRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public TourRemoteConfig get() {
    // Each call asks the provider for a RemoteConfig and creates a new TourRemoteConfig, because
    // this factory keeps no cached instance.
    return newInstance(remoteConfigProvider.get());
  }

  public static TourRemoteConfig_Factory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new TourRemoteConfig_Factory(remoteConfigProvider);
  }

  public static TourRemoteConfig newInstance(RemoteConfig remoteConfig) {
    return new TourRemoteConfig(remoteConfig);
  }
}
