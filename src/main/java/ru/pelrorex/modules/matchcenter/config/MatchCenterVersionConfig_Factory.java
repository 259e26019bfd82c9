/*
 * Builds MatchCenterVersionConfig objects for Dagger from a provider of MatchCenterAbRemoteConfig.
 * The provider is stored at construction and read only inside get, so the remote config is fetched
 * lazily, once per config produced.
 */
package ru.pelrorex.modules.matchcenter.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.matchcenter.config.remoteconfig.MatchCenterAbRemoteConfig;

public final class MatchCenterVersionConfig_Factory implements Factory<MatchCenterVersionConfig> {
  private final Provider<MatchCenterAbRemoteConfig> remoteConfigProvider;

  public MatchCenterVersionConfig_Factory(
      Provider<MatchCenterAbRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MatchCenterVersionConfig get() {
    // Each call asks the provider again, so whether several configs share one remote config
    // depends on how that provider is scoped.
    return newInstance(remoteConfigProvider.get());
  }

  public static MatchCenterVersionConfig_Factory create(
      Provider<MatchCenterAbRemoteConfig> remoteConfigProvider) {
    return new MatchCenterVersionConfig_Factory(remoteConfigProvider);
  }

  public static MatchCenterVersionConfig newInstance(MatchCenterAbRemoteConfig remoteConfig) {
    return new MatchCenterVersionConfig(remoteConfig);
  }
}
