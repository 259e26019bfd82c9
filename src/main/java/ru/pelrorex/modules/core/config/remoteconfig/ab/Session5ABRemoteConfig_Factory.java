/*
 * Dagger factory that creates a new Session5ABRemoteConfig on each get() call, wrapping whatever
 * RemoteConfig its provider returns at that moment. create only stores the provider.
 */
package ru.pelrorex.modules.core.config.remoteconfig.ab;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class Session5ABRemoteConfig_Factory implements Factory<Session5ABRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public Session5ABRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Session5ABRemoteConfig get() {
    // The provider is queried on every call, not once in the constructor.
    return new Session5ABRemoteConfig(remoteConfigProvider.get());
  }

  public static Session5ABRemoteConfig_Factory create(Provider<RemoteConfig> remoteConfigProvider) {
    return new Session5ABRemoteConfig_Factory(remoteConfigProvider);
  }
}
