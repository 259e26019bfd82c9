/*
 * Creates an AdsRemoteConfig around the RemoteConfig supplied by the provider. get() resolves the
 * provider on each call, and newInstance only forwards to the constructor, so code outside the
 * injection graph can build one from a RemoteConfig it already holds.
 */
package ru.pelrorex.modules.ads.config.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class AdsRemoteConfig_Factory implements Factory<AdsRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public AdsRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AdsRemoteConfig get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static AdsRemoteConfig_Factory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new AdsRemoteConfig_Factory(remoteConfigProvider);
  }

  public static AdsRemoteConfig newInstance(RemoteConfig remoteConfig) {
    return new AdsRemoteConfig(remoteConfig);
  }
}
