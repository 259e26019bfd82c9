/*
 * Supplies MatchRemoteConfig instances to Dagger, each wrapping the RemoteConfig obtained from the
 * held provider. get resolves the provider on every call and passes the result to newInstance, so
 * a new MatchRemoteConfig is made each time while the RemoteConfig inside is whatever the provider
 * yields.
 */
package ru.pelrorex.modules.match.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class MatchRemoteConfig_Factory implements Factory<MatchRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public MatchRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MatchRemoteConfig get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static MatchRemoteConfig_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new MatchRemoteConfig_Factory(remoteConfigProvider);
  }

  public static MatchRemoteConfig newInstance(RemoteConfig remoteConfig) {
    return new MatchRemoteConfig(remoteConfig);
  }
}
