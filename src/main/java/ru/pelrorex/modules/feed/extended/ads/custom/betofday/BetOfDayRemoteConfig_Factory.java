/*
 * Supplies BetOfDayRemoteConfig objects built around the RemoteConfig taken from the injected
 * provider.
 */
package ru.pelrorex.modules.feed.extended.ads.custom.betofday;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class BetOfDayRemoteConfig_Factory implements Factory<BetOfDayRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public BetOfDayRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BetOfDayRemoteConfig get() {
    // Builds a new BetOfDayRemoteConfig on every call. Any sharing between calls comes only from
    // how the RemoteConfig provider is scoped.
    return newInstance(remoteConfigProvider.get());
  }

  public static BetOfDayRemoteConfig_Factory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new BetOfDayRemoteConfig_Factory(remoteConfigProvider);
  }

  public static BetOfDayRemoteConfig newInstance(RemoteConfig remoteConfig) {
    return new BetOfDayRemoteConfig(remoteConfig);
  }
}
