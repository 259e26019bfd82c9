/*
 * Dagger factory for HttpHeaderInterceptor, built from the core remote config and the app
 * preferences. The constructor, create, get and newInstance all keep the same order, remote config
 * first and preferences second, so any reorder must be made in all four places at once. Each get
 * call resolves both providers and returns a new interceptor.
 */
package ru.pelrorex.modules.core.api.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class HttpHeaderInterceptor_Factory implements Factory<HttpHeaderInterceptor> {
  private final Provider<CoreRemoteConfig> remoteConfigProvider;

  private final Provider<AppPreferences> prefsProvider;

  public HttpHeaderInterceptor_Factory(Provider<CoreRemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> prefsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HttpHeaderInterceptor get() {
    return newInstance(remoteConfigProvider.get(), prefsProvider.get());
  }

  public static HttpHeaderInterceptor_Factory create(
      Provider<CoreRemoteConfig> remoteConfigProvider, Provider<AppPreferences> prefsProvider) {
    return new HttpHeaderInterceptor_Factory(remoteConfigProvider, prefsProvider);
  }

  public static HttpHeaderInterceptor newInstance(CoreRemoteConfig remoteConfig,
      AppPreferences prefs) {
    return new HttpHeaderInterceptor(remoteConfig, prefs);
  }
}
