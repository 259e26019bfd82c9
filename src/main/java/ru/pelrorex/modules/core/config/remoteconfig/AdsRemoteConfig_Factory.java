/*
 * Dagger factory that builds AdsRemoteConfig from an application CoroutineScope and a
 * RemoteConfig, each taken from its own Provider. get() resolves both providers on every call and
 * hands them to newInstance, so each get() constructs a new AdsRemoteConfig. create only wraps the
 * providers. newInstance calls the constructor directly and needs no providers.
 */
package ru.pelrorex.modules.core.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AdsRemoteConfig_Factory implements Factory<AdsRemoteConfig> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AdsRemoteConfig_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public AdsRemoteConfig get() {
    return newInstance(applicationScopeProvider.get(), remoteConfigProvider.get());
  }

  public static AdsRemoteConfig_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AdsRemoteConfig_Factory(applicationScopeProvider, remoteConfigProvider);
  }

  public static AdsRemoteConfig newInstance(CoroutineScope applicationScope,
      RemoteConfig remoteConfig) {
    return new AdsRemoteConfig(applicationScope, remoteConfig);
  }
}
