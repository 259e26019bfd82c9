/*
 * Builds a FreeCastsRemoteConfig from an application coroutine scope, the core RemoteConfig and a
 * Gson instance. get() resolves all three providers in that order on each call and passes them to
 * newInstance, which only calls the constructor. Nothing is cached here, so repeated get() calls
 * return separate objects. FreeCastsAdFetcher_Factory and FreeCastsConfig_Factory take
 * FreeCastsRemoteConfig through providers that they wrap lazily.
 */
package ru.pelrorex.modules.ads.custom.freecasts;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;

public final class FreeCastsRemoteConfig_Factory implements Factory<FreeCastsRemoteConfig> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public FreeCastsRemoteConfig_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FreeCastsRemoteConfig get() {
    return newInstance(applicationScopeProvider.get(), remoteConfigProvider.get(), gsonProvider.get());
  }

  public static FreeCastsRemoteConfig_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    return new FreeCastsRemoteConfig_Factory(applicationScopeProvider, remoteConfigProvider, gsonProvider);
  }

  public static FreeCastsRemoteConfig newInstance(CoroutineScope applicationScope,
      RemoteConfig remoteConfig, Gson gson) {
    return new FreeCastsRemoteConfig(applicationScope, remoteConfig, gson);
  }
}
