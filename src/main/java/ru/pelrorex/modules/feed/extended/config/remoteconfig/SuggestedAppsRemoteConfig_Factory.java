/*
 * Supplies SuggestedAppsRemoteConfig instances, each wrapping the RemoteConfig returned by the
 * single injected provider.
 */
package ru.pelrorex.modules.feed.extended.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class SuggestedAppsRemoteConfig_Factory implements Factory<SuggestedAppsRemoteConfig> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public SuggestedAppsRemoteConfig_Factory(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SuggestedAppsRemoteConfig get() {
    // The provider is consulted on every get, so each new config wraps whatever RemoteConfig that
    // provider returns at that moment.
    return newInstance(remoteConfigProvider.get());
  }

  public static SuggestedAppsRemoteConfig_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SuggestedAppsRemoteConfig_Factory(remoteConfigProvider);
  }

  public static SuggestedAppsRemoteConfig newInstance(RemoteConfig remoteConfig) {
    return new SuggestedAppsRemoteConfig(remoteConfig);
  }
}
