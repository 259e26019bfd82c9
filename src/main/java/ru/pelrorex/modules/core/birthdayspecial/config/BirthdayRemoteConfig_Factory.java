/*
 * Builds BirthdayRemoteConfig objects for Dagger. get() pulls a RemoteConfig from the stored
 * provider on every call and passes it to newInstance, which constructs a fresh
 * BirthdayRemoteConfig. The static create only wraps a provider, while newInstance lets callers
 * supply the RemoteConfig directly.
 */
package ru.pelrorex.modules.core.birthdayspecial.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class BirthdayRemoteConfig_Factory implements Factory<BirthdayRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public BirthdayRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BirthdayRemoteConfig get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static BirthdayRemoteConfig_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new BirthdayRemoteConfig_Factory(remoteConfigProvider);
  }

  public static BirthdayRemoteConfig newInstance(RemoteConfig remoteConfig) {
    return new BirthdayRemoteConfig(remoteConfig);
  }
}
