/*
 * Dagger factory that builds MirrorsRemoteConfig from an application CoroutineScope and a
 * RemoteConfig, each taken from its own Provider. get() resolves both providers on every call and
 * passes the results to newInstance, so each get() constructs a new MirrorsRemoteConfig. create
 * only wraps the providers. newInstance calls the constructor directly and needs no providers.
 */
package ru.pelrorex.modules.core.config.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MirrorsRemoteConfig_Factory implements Factory<MirrorsRemoteConfig> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public MirrorsRemoteConfig_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MirrorsRemoteConfig get() {
    return newInstance(applicationScopeProvider.get(), remoteConfigProvider.get());
  }

  public static MirrorsRemoteConfig_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new MirrorsRemoteConfig_Factory(applicationScopeProvider, remoteConfigProvider);
  }

  public static MirrorsRemoteConfig newInstance(CoroutineScope applicationScope,
      RemoteConfig remoteConfig) {
    return new MirrorsRemoteConfig(applicationScope, remoteConfig);
  }
}
